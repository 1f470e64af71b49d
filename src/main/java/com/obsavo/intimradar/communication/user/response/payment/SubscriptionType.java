/*
 * Lists the three subscription lengths: one week, one month, three months.
 */
package com.obsavo.intimradar.communication.user.response.payment;

import java.io.Serializable;

public enum SubscriptionType implements Serializable {
    ONE_WEEK, ONE_MONTH, THREE_MONTHS;
}
