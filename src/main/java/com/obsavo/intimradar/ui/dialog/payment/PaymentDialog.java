/*
 * Shows a subscription choice dialog and turns a pick into a launch of the payment screen.
 * createDialog inflates the bound layout, hands this object to the binding as its click listener
 * and shows the dialog at once. Each of the three plan callbacks then starts PaymentActivity with
 * its subscription type and closes the dialog.
 */
package com.obsavo.intimradar.ui.dialog.payment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.activities.myaccount.PaymentActivity;
import com.obsavo.intimradar.communication.user.response.payment.SubscriptionType;
import com.obsavo.intimradar.databinding.PaymentDialogLayoutBinding;

public class PaymentDialog implements PaymentDialogClickListener {
	private AlertDialog dialog;
	private Context context;

	public PaymentDialog(Context context) {
		this.context = context;
	}

	public Dialog createDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		PaymentDialogLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
				R.layout.payment_dialog_layout,
				null,
				false);
		binding.imageButtonPaymentDialogClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		binding.setClickListener(this);

		builder.setView(binding.getRoot());
		// builder.show() creates and displays the dialog in one step, and the field is set before
		// any button can be tapped, so the close and plan handlers find it set.
		dialog = builder.show();

		return dialog;
	}

	@Override
	public void onOneWeekClick(View view) {
		startPaymentActivity(SubscriptionType.ONE_WEEK);
	}

	@Override
	public void onOneMonthClick(View view) {
		startPaymentActivity(SubscriptionType.ONE_MONTH);
	}

	@Override
	public void onThreeMonthsClick(View view) {
		startPaymentActivity(SubscriptionType.THREE_MONTHS);
	}

	private void startPaymentActivity(SubscriptionType subscriptionType) {
		Intent intent = new Intent(context, PaymentActivity.class);
		intent.putExtra(PaymentActivity.EXTRA_SUBSCRIPTION_TYPE, subscriptionType);
		context.startActivity(intent);
		dialog.dismiss();
	}
}
