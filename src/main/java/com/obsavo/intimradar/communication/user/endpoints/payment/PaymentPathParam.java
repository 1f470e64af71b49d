/*
 * Carries a subscription type as its enum constant name, for passing to the URL builder as the
 * payment request's path parameter.
 */
package com.obsavo.intimradar.communication.user.endpoints.payment;

import com.obsavo.intimradar.communication.user.response.payment.SubscriptionType;

public class PaymentPathParam {

    private String subscriptionType;

    public PaymentPathParam(SubscriptionType subscriptionType) {
        // Stores name(), the declared constant name, not toString(). A null argument throws
        // NullPointerException here.
        this.subscriptionType = subscriptionType.name();
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        this.subscriptionType = subscriptionType;
    }
}
