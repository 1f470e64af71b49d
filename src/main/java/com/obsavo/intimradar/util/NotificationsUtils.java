package com.obsavo.intimradar.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.amulyakhare.textdrawable.TextDrawable;
import com.obsavo.intimradar.R;
import com.obsavo.intimradar.communication.mapping.CustomObjectMapper;
import com.obsavo.intimradar.communication.user.response.BaseUser;
import com.obsavo.intimradar.communication.user.response.pictures.Picture;
import com.obsavo.intimradar.notifications.fcm.FCMNotificationModel;
import com.obsavo.intimradar.notifications.request.AdminNotificationResponse;
import com.obsavo.intimradar.notifications.request.CommentNotificationResponse;
import com.obsavo.intimradar.notifications.request.NotificationResponse;
import com.obsavo.intimradar.notifications.request.NotificationType;
import com.obsavo.intimradar.notifications.request.PictureNotificationResponse;
import com.obsavo.intimradar.notifications.ui.NotificationListItemViewModel;
import com.obsavo.intimradar.notifications.ui.NotificationModel;
import com.obsavo.intimradar.ui.bindingmodels.ObservableField;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import roboguice.RoboGuice;

/**
 * A utility class that aids in various common operations for notifications. Some of the operations
 * include building the icon for the notification, generating a bitmap for the FCM notifications,
 * converting a collection of notification objects to models used for displaying them in the UI etc.
 */
public class NotificationsUtils {

    // Holds strong references to pending Picasso targets until their bitmaps are loaded or fail.
    private static final List<Target> picassoTargets = new ArrayList<>();

    /**
     * The callback interface that notifies about the building of the notification icon
     */
    public interface NotificationIconGeneratedCallback {
        /**
         * A call that notifies about the building of the notification icon
         *
         * @param notificationIcon The icon of the notification, might be null if something has gone wrong
         */
        void onNotificationIconGenerated(Bitmap notificationIcon);
    }

    /**
     * A method that converts a collection of {@link JsonNode} into its respective {@link NotificationResponse} objects
     *
     * @param context  The current application context
     * @param jsonList The collection of {@link JsonNode} objects that will be converted
     * @return The new and converted {@link NotificationResponse} collection
     */
    public static List<NotificationResponse> convertJsonNodeListToNotificationList(Context context, List<JsonNode> jsonList) {
        // The result keeps the input order and size; an element whose JSON could not be mapped is
        // added as null rather than skipped, so callers must tolerate null entries.
        List<NotificationResponse> convertedData = new ArrayList<>();

        for (JsonNode jsonNode : jsonList) {
            NotificationResponse notification = jsonNodeToNotificationResponse(context, jsonNode);
            convertedData.add(notification);
        }

        return convertedData;
    }

    /**
     * A method that converts a {@link JsonNode} object into a {@link NotificationResponse}.
     *
     * @param context  The current application context
     * @param jsonNode The {@link JsonNode} that will be converted
     * @return The new and converted {@link NotificationResponse} object
     */
    public static NotificationResponse jsonNodeToNotificationResponse(Context context, JsonNode jsonNode) {
        // The mapper is taken from the RoboGuice injector on every call, so the context must
        // belong to an application where that injector is set up.
        CustomObjectMapper mapper = RoboGuice.getInjector(context).getInstance(CustomObjectMapper.class);
        NotificationResponse convertedValue = null;

        try {
            // Only the "type" field is read first, to choose the concrete subclass before mapping
            // the whole node; a node without "type" makes the switch below fail on a null value
            // instead of being caught.
            NotificationType type = mapper.treeToValue(jsonNode.get("type"), NotificationType.class);
            switch (type) {
                case ADMIN:
                    convertedValue = mapper.treeToValue(jsonNode, AdminNotificationResponse.class);
                    break;
                case NEW_COMMENT:
                    convertedValue = mapper.treeToValue(jsonNode, CommentNotificationResponse.class);
                    break;
                case NEW_PICTURE:
                    convertedValue = mapper.treeToValue(jsonNode, PictureNotificationResponse.class);
                    break;
                // Status updates share the picture response class because the status text needs
                // the picture payload's thumbnail later on.
                case PICTURE_STATUS_UPDATED:
                    convertedValue = mapper.treeToValue(jsonNode, PictureNotificationResponse.class);
                    break;
                // Types with no dedicated subclass are mapped to the base class, so their extra
                // fields are not kept.
                default:
                    convertedValue = mapper.treeToValue(jsonNode, NotificationResponse.class);
                    break;
            }
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }

        return convertedValue;
    }

    /**
     * A method that converts a collection of {@link NotificationResponse} objects into {@link NotificationListItemViewModel} objects
     *
     * @param context          The current application context
     * @param notificationList The collection of {@link NotificationResponse} objects that will be converted
     * @return The new and converted {@link NotificationListItemViewModel} collection
     */
    public static List<NotificationListItemViewModel> convertNotificationResponseListToModelList(Context context, List<NotificationResponse> notificationList) {
        List<NotificationListItemViewModel> convertedData = new ArrayList<>();

        for (NotificationResponse notification : notificationList) {
            convertedData.add(convertNotificationResponseToListModel(context, notification));
        }

        return convertedData;
    }

    /**
     * A method that converts a {@link NotificationResponse} object into a {@link NotificationListItemViewModel}
     *
     * @param context              The current application context
     * @param notificationResponse The {@link NotificationResponse} object that the result will receive data from
     * @return The new and converted {@link NotificationListItemViewModel} object
     */
    public static NotificationListItemViewModel convertNotificationResponseToListModel(Context context, NotificationResponse notificationResponse) {
        NotificationModel converted = NotificationsUtils.convertNotificationResponseToNotificationModel(context, notificationResponse);

        String iconText = converted.getName();
        String actionName = converted.getMessage();

        // For these types there is no initiator to name, so the message takes the icon text slot
        // and no separate action line is shown.
        switch (converted.getNotificationType()) {
            case PICTURE_STATUS_UPDATED:
            case ACCOUNT_APPROVED:
            case DAYS_ADDED:
            case SUBSCRIPTION_ENDING:
                iconText = actionName;
                actionName = null;
                break;
            default:
                break;
        }

        // The id and creation time are unwrapped with get(), so a response missing either yields
        // null values in the list item.
        return new NotificationListItemViewModel(notificationResponse.getId().get(), converted.getIconUrl(),
                converted.getIconResId(), actionName, iconText, notificationResponse.getTimeCreated().get(),
                converted.getNotificationType());
    }

    /**
     * A method that handles creation of the notification icon without a fallback drawable resource.
     *
     * @param context         The current application context.
     * @param name            The name of the person for creating a letter icon, should be equal to {@link BaseUser#getName()}
     * @param imageUrl        The image from which the Picasso handler should fetch the photo. Should be equal to {@link Picture#getThumbnailUrl()}
     * @param callback        The interface for handling result from the operation
     */
    public static void buildNotificationIcon(Context context, @NonNull String name, String imageUrl,
                                             NotificationIconGeneratedCallback callback) {
        // -1 marks "no fallback resource"; when the name is also null, the fallback drawable ends
        // up null.
        buildNotificationIcon(context, name, imageUrl, -1, callback);
    }

    /**
     * A method that handles creation of the notification icon from any parameters that are required for this task.
     *
     * @param context         The current application context.
     * @param name            The name of the person for creating a letter icon, should be equal to {@link BaseUser#getName()}
     * @param imageUrl        The image from which the Picasso handler should fetch the photo. Should be equal to {@link Picture#getThumbnailUrl()}
     * @param defaultResId    The icon resource used when {@code name} is null
     * @param callback        The interface for handling result from the operation
     */
    public static void buildNotificationIcon(Context context, String name, String imageUrl, int defaultResId,
                                             NotificationIconGeneratedCallback callback) {
        Resources resources = context.getResources();

        int avatarTextColor = ResourceUtils.getColor(context, R.color.colorNotificationsAvatarText);

        final int requiredIconWidth = resources.getDimensionPixelSize(R.dimen.circleAvatarWidth);
        final int requiredIconHeight = resources.getDimensionPixelSize(R.dimen.circleAvatarHeight);

        // Get a default value in case one of the conditions fail, like not having a name or not being able to download
        // the image in time.
        Drawable defaultDrawable;

        // A null name means no letter avatar can be drawn, so the resource icon is used instead.
        if (name == null) {
            defaultDrawable = ResourceUtils.getDrawable(context, defaultResId);
        } else {
            // An empty name would throw here because charAt(0) has no character to read.
            char avatarTextValue = Character.toUpperCase(name.charAt(0));
            int avatarBackgroundColor = ResourceUtils.getAlphabetColor(context, avatarTextValue);

            // The avatar shows a single upper-case letter, for example "anna" gives "A" on that
            // letter's color.
            String defaultAvatarText = String.format("%c", avatarTextValue);

            defaultDrawable = TextDrawable.builder()
                    .beginConfig()
                    .width(requiredIconWidth)
                    .height(requiredIconHeight)
                    .textColor(avatarTextColor)
                    .endConfig()
                    .buildRound(defaultAvatarText, avatarBackgroundColor);
        }


        // With no URL the callback runs right away on the calling thread; otherwise it runs later
        // from Picasso.
        if (imageUrl == null) {
            Bitmap resultBitmap = BitmapUtils.drawableToBitmap(defaultDrawable, requiredIconWidth, requiredIconHeight);
            callback.onNotificationIconGenerated(resultBitmap);
        } else {
            RequestCreator creator = Picasso.with(context).load(imageUrl);

            // If the default value is not null, set it as the error drawable.
            if (defaultDrawable != null) {
                creator.error(defaultDrawable);
            }

            // Picasso holds targets only weakly, so this target stays in picassoTargets until the
            // load ends.
            Target target = new Target() {

                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    picassoTargets.remove(this);
                    callback.onNotificationIconGenerated(bitmap);
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    picassoTargets.remove(this);
                    // When no error drawable exists the callback is not invoked at all, so callers
                    // waiting for it get no answer.
                    if (errorDrawable != null) {
                        Bitmap resultBitmap = BitmapUtils.drawableToBitmap(errorDrawable, requiredIconWidth, requiredIconHeight);
                        callback.onNotificationIconGenerated(resultBitmap);
                    }
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };
            picassoTargets.add(target);
            creator.into(target);
        }
    }

    /**
     * A method that converts a given {@link NotificationResponse} object into a
     * {@link NotificationModel} object.
     *
     * @param context              The current application context
     * @param notificationResponse The {@link NotificationResponse} object that will be converted
     * @return {@link NotificationModel} object, converted from the notification response
     */
    public static NotificationModel convertNotificationResponseToNotificationModel(Context context, NotificationResponse notificationResponse) {
        String name = null;
        String iconUrl = null;
        ObservableField<BaseUser> initiatorField = notificationResponse.getNotificationInitiator();
        // The initiator is optional; admin and status notifications can arrive without one.
        BaseUser initiator = initiatorField == null ? null : initiatorField.get();

        if (initiator != null) {
            // A missing profile picture leaves iconUrl null, which later selects the letter or
            // resource icon.
            if (initiator.getProfilePicture().get() != null) {
                iconUrl = initiator.getProfilePicture().get().getThumbnailUrl();
            }

            name = initiator.getName().get();
        }

        int iconResId = -1;
        String message = null;

        NotificationType notificationType = notificationResponse.getType().get();
        String[] alertParams = notificationResponse.getAlertParams();

        switch (notificationType) {
            case ADMIN:
                // The admin name replaces any initiator name, so the sender shown is always the
                // fixed admin label.
                name = context.getString(R.string.notificationAdminSentMessage);
                message = context.getString(R.string.notificationAdmin, (Object[]) alertParams);
                iconResId = R.drawable.ic_launcher_notification_with_padding;
                break;
            case NEW_COMMENT:
                message = context.getString(R.string.notificationNewComment, (Object[]) alertParams);
                break;
            case NEW_PICTURE:

                message = context.getString(R.string.notificationNewPicture, (Object[]) alertParams);
                break;
            case PICTURE_STATUS_UPDATED:
                // alertParams[0] must hold "true" for approved; any other text counts as declined,
                // and an empty or null array throws.
                String status =
                        Boolean.valueOf(alertParams[0]) ? context.getString(R.string.notificationPictureUpdatedApproved) : context.getString(R.string.notificationPictureUpdatedDeclined);

                message = context.getString(R.string.notificationPictureStatusUpdated, status);
                // The icon is the updated picture itself rather than the initiator's avatar, and
                // the cast requires this response to be a PictureNotificationResponse.
                iconUrl = ((PictureNotificationResponse) notificationResponse).getPayload().getThumbnailUrl();
                break;
            case ACCOUNT_APPROVED:
                message = context.getString(R.string.notificationAccountApproved, (Object[]) alertParams);
                iconResId = R.drawable.profile_approved;
                break;
            case DAYS_ADDED:
                message = context.getString(R.string.notificationDaysAdded, (Object[]) alertParams);
                iconResId = R.drawable.added_days;
                break;
            case SUBSCRIPTION_ENDING:
                // This string takes no alert parameters, so any that arrive are ignored.
                message = context.getString(R.string.subscriptionEnding);
                iconResId = R.drawable.added_days;
                break;
            case MODIFIED_PROFILE:
                message = context.getString(R.string.notificationModifiedProfile, (Object[]) alertParams);
                break;
            default:
                break;
        }

        return NotificationModel.Builder.getBuilder()
                .name(name)
                .message(message)
                .date(notificationResponse.getTimeCreated().get())
                .iconResId(iconResId)
                .iconUrl(iconUrl)
                .id(notificationResponse.getId().get())
                .notificationType(notificationType)
                .build();
    }

    /**
     * A method that builds an FCM notification model from a notification response.
     *
     * @param context              The current application context
     * @param notificationResponse The {@link NotificationResponse} object that the result will receive data from
     * @param callback             The callback that will be invoked when the result is ready
     */
    public static void buildFCMNotificationModel(Context context, NotificationResponse notificationResponse, ConversionCompleteCallback<FCMNotificationModel> callback) {
        NotificationModel notificationModel = convertNotificationResponseToNotificationModel(context, notificationResponse);
        NotificationType type = notificationResponse.getType().get();
        String notificationText = null;

        // Comment and picture texts start with the initiator name, giving for example "Anna
        // commented..."; other types use the message alone.
        switch (type) {
            case NEW_COMMENT:
                StringBuilder builder = new StringBuilder();
                builder.append(notificationModel.getName()).append(" ");
                builder.append(notificationModel.getMessage());

                notificationText = builder.toString();
                break;
            case NEW_PICTURE:
                // The picture text is built again from the alert params here instead of reusing
                // the model message, so both must use the same string resource.
                String message = context.getString(R.string.notificationNewPicture, (Object[]) notificationResponse.getAlertParams());
                notificationText = String.format("%s %s", notificationModel.getName(), message);
                break;
            // Admin notifications return at once with no large icon, skipping the image download.
            case ADMIN:
                FCMNotificationModel fcmNotificationModel = FCMNotificationModel.Builder.getBuilder()
                        .title(context.getString(R.string.app_name))
                        .message(notificationModel.getMessage())
                        .iconResId(notificationModel.getIconResId())
                        .build();

                callback.onConversionComplete(fcmNotificationModel);
                return;
            default:
                notificationText = notificationModel.getMessage();
                break;
        }

        // The copy is final so the anonymous callback below can capture it.
        final String finalNotificationText = notificationText;
        buildNotificationIcon(context, notificationModel.getName(),
                notificationModel.getIconUrl(), notificationModel.getIconResId(), new NotificationIconGeneratedCallback() {
                    @Override
                    public void onNotificationIconGenerated(Bitmap notificationIcon) {
                        // The icon is cropped to a circle even when it came from Picasso as a
                        // square photo.
                        Bitmap roundedIcon = BitmapUtils.getCircleBitmap(notificationIcon);

                        FCMNotificationModel fcmNotificationModel = FCMNotificationModel.Builder.getBuilder()
                                .title(context.getString(R.string.app_name))
                                .message(finalNotificationText)
                                .iconResId(notificationModel.getIconResId())
                                .lareIcon(roundedIcon)
                                .build();

                        callback.onConversionComplete(fcmNotificationModel);
                    }
                });
    }
}
