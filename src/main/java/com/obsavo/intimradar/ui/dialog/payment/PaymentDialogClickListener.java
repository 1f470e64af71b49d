/*
 * Click callbacks for the three subscription plans that a payment dialog offers.
 */
package com.obsavo.intimradar.ui.dialog.payment;

import android.view.View;

public interface PaymentDialogClickListener {

	void onOneWeekClick(View view);

	void onOneMonthClick(View view);

	void onThreeMonthsClick(View view);
}
