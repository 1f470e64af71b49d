/*
 * Fieldless response type for requests whose reply content is not read.
 */
package com.obsavo.intimradar.communication.response;

public class EmptyResponse {
}
