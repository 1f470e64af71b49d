/*
 * Adapters for notification list items: styled name-and-message text, avatar icons and relative
 * time. The avatar adapters pass the name, URL and optional resource id to NotificationsUtils,
 * which returns the built icon through a callback that sets the image.
 */
package com.obsavo.intimradar.ui.binding.bindingadapters;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.obsavo.intimradar.notifications.request.NotificationType;
import com.obsavo.intimradar.util.NotificationsUtils;
import com.obsavo.intimradar.util.date.DateUtil;
import com.dalrevan.multistyletextview.MultiStyleTextView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.Date;

public class NotificationBindingAdapters {

  @BindingAdapter({"notification:name", "notification:message"})
  public static void setNotificationMessage(MultiStyleTextView textView,
                                            String name,
                                            String message) {

    // The //# markers are style markup for MultiStyleTextView, with hex colors; the name gets one
    // color and a trailing space, then the message another, and either part may be missing.
    StringBuilder notificationStringBuilder = new StringBuilder();

    if (name != null) {
      notificationStringBuilder.append("//#FF1275A9").append(name).append("//#!/").append(" ");
    }

    if (message != null) {
      notificationStringBuilder.append("//#FF4A4A4A").append(message);
    }

    textView.setTextMulti(notificationStringBuilder.toString());

  }

  @BindingAdapter({"notification:name", "notification:url"})
  public static void setAvatar(final CircularImageView imageView, String name, String url) {
    final Context context = imageView.getContext();
    // With a null name no icon is built and the view keeps its current image.
    if (name != null) {
      NotificationsUtils.buildNotificationIcon(context, name, url, new NotificationsUtils.NotificationIconGeneratedCallback() {
        @Override
        public void onNotificationIconGenerated(Bitmap notificationIcon) {
          imageView.setImageBitmap(notificationIcon);
        }
      });
    }
  }

  @BindingAdapter({"notification:name", "notification:url", "notification:resId", "notification:type"})
  public static void setAvatar(final CircularImageView imageView, String name, String url, int iconResId, NotificationType notificationType) {
    final Context context = imageView.getContext();
    // Resource-icon types pass a null name so their icon comes from iconResId, while all other
    // types pass the name; a missing name or type skips icon building.
    if (name != null && notificationType != null) {
      String nameForIcon;
      switch (notificationType) {
        case ACCOUNT_APPROVED:
        case MODIFIED_PROFILE:
        case ADMIN:
        case SUBSCRIPTION_ENDING:
        case DAYS_ADDED:
          nameForIcon = null;
          break;
        default:
          nameForIcon = name;
          // Only name types start the name-only icon as well; both callbacks set the same image,
          // so whichever finishes last is shown. The resource-icon types above get none, so it
          // cannot replace their icon.
          setAvatar(imageView, name, url);

      }
      NotificationsUtils.buildNotificationIcon(context, nameForIcon, url, iconResId,  new NotificationsUtils.NotificationIconGeneratedCallback() {
        @Override
        public void onNotificationIconGenerated(Bitmap notificationIcon) {
          imageView.setImageBitmap(notificationIcon);
        }
      });
    } else {
      // Without a name or type only the plain resource icon is loaded, through Picasso.
      Picasso.with(context).load(iconResId).into(imageView);
    }
  }

  @BindingAdapter("notification:time")
  public static void setNotificationTime(TextView textView, Date date) {
    // The text is the span from the date to now, as worded by DateUtil for this context.
    textView.setText(DateUtil.calculateTimeFromPastToNow(textView.getContext(), date));
  }

}
