/*
 * Pairs an HTTP method code with a URL path, the form in which endpoint enums such as
 * ReferenceEndpoint.Endpoints describe a request.
 */
package com.obsavo.intimradar.communication.request;

public interface RequestSpecification {

    int getMethod();

    String getUrl();
}
