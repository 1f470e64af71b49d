/*
 * Tests four UI helpers against Robolectric's application and reads only what a caller can see.
 * These are adapter data and observer events, distance strings, spans on a styled text view, and
 * calls to a switch's listener.
 */
package com.obsavo.intimradar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.dalrevan.multistyletextview.MultiStyleTextView;
import com.github.torrefen.materialanimatedswitch.MaterialAnimatedSwitch;
import com.google.android.gms.maps.model.LatLng;
import com.obsavo.intimradar.communication.user.response.LocationPojo;
import com.obsavo.intimradar.communication.user.response.pictures.Picture;
import com.obsavo.intimradar.ui.binding.bindingadapters.NotificationBindingAdapters;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.gallery.GalleryRecyclerViewAdapter;
import com.obsavo.intimradar.util.LocationUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class UiHelpersTest extends AppTest {

    /**
     * Only the id is set, and the later assertions compare fresh copies with the items the adapter
     * holds, so they pass only if Picture equality goes by id.
     */
    private static Picture picture(long id) {
        Picture picture = new Picture();
        picture.setId(id);
        return picture;
    }

    /** Pages append, an upload goes on top, and a deleted picture handed back as a copy leaves by id. */
    @Test
    public void adapterAppendsInsertsOnTopAndRemovesTheEqualItem() {
        GalleryRecyclerViewAdapter adapter = new GalleryRecyclerViewAdapter(null);
        final List<String> events = new ArrayList<>();
        // Records only the start position of each range insert or removal; other notifications,
        // such as a whole data-set change, leave no entry.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                events.add("+" + positionStart);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                events.add("-" + positionStart);
            }
        });

        // Trace: this page leaves no entry. The upload at position 0 gives +0 (list 3, 1, 2). The
        // copy of picture 2 leaves position 2, giving -2. Id 9 matches nothing and changes
        // nothing.
        adapter.addData(Arrays.asList(picture(1), picture(2)));
        adapter.addItemTop(picture(3));
        adapter.removeItem(picture(2));
        adapter.removeItem(picture(9));

        assertEquals(Arrays.asList(picture(3), picture(1)), adapter.getData());
        assertEquals(Arrays.asList("+0", "-2"), events);
    }

    @Test
    public void distanceTextIsMetresBelowAKilometreThenKilometresAndEmptyWhenAPointIsUnknown() {
        LatLng from = new LatLng(48.2, 16.3);
        // A degree of latitude is about 111.2 km, so 0.001 degrees gives 111 m, shown whole, and
        // 0.1 degrees gives 11.1 km, shown to one decimal.
        assertEquals("111 m", LocationUtils.calculateDistance(from, location(48.201, 16.3)));
        assertEquals("11.1 km", LocationUtils.calculateDistance(from, location(48.3, 16.3)));
        // The accounts list binding passes a null user location while none is known.
        assertEquals("", LocationUtils.calculateDistance(null, location(48.3, 16.3)));
        assertEquals("", LocationUtils.calculateDistance(from, null));
    }

    private static LocationPojo location(double latitude, double longitude) {
        LocationPojo location = new LocationPojo();
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /** The notification markup shows the name and the message in their colours, without the tags. */
    @Test
    public void notificationMarkupColoursNameAndMessage() {
        MultiStyleTextView view = new MultiStyleTextView(RuntimeEnvironment.getApplication(), null);
        NotificationBindingAdapters.setNotificationMessage(view, "Anna", "commented");

        Spanned text = (Spanned) view.getText();
        // The markup tags are dropped and the name and message are joined by one space.
        assertEquals("Anna commented", text.toString());
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        // Exactly two coloured runs; the test expects the name's span to come back first.
        assertEquals(2, spans.length);
        assertEquals("Anna", colouredRun(text, spans[0], 0xFF1275A9));
        assertEquals("commented", colouredRun(text, spans[1], 0xFF4A4A4A));

        NotificationBindingAdapters.setNotificationMessage(view, null, "Your account is approved");
        assertEquals("Your account is approved", view.getText().toString());
    }

    /**
     * Asserts the span's colour, then returns the characters it covers, so each call checks colour
     * and range together.
     */
    private static String colouredRun(Spanned text, ForegroundColorSpan span, int colour) {
        assertEquals(colour, span.getForegroundColor());
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
    }

    /** A tap toggles the switch and tells the listener; setting the state it already has tells nothing. */
    @Test
    public void switchTogglesOnTapAndReportsOnlyChanges() {
        Context context = RuntimeEnvironment.getApplication();
        MaterialAnimatedSwitch materialSwitch = new MaterialAnimatedSwitch(context, null);
        final List<Boolean> changes = new ArrayList<>();
        materialSwitch.setOnCheckedChangeListener(changes::add);

        // Trace: the tap turns the switch on and reports true. setChecked(true, false) finds it
        // already on and reports nothing. The second tap turns it off (false), and
        // setChecked(true, true) turns it on again (true).
        materialSwitch.performClick();
        materialSwitch.setChecked(true, false);
        materialSwitch.performClick();
        materialSwitch.setChecked(true, true);

        assertEquals(Arrays.asList(true, false, true), changes);
    }
}
