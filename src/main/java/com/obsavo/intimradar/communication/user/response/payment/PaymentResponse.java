/*
 * Carries a payment URL and the subscription type it goes with, through plain getters and setters
 * that store each value as given, without checks.
 */
package com.obsavo.intimradar.communication.user.response.payment;

public class PaymentResponse {

    private String paymentUrl;
    private SubscriptionType subscriptionType;

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    public SubscriptionType getSubscriptionType() {
        return subscriptionType;
    }

    public void setSubscriptionType(SubscriptionType subscriptionType) {
        this.subscriptionType = subscriptionType;
    }
}
