/*
 * Keeps a page counter such as "2/5" in step with a ViewPager. If the layout supplies no counter,
 * one is made from the current page and stored on the binding. A page listener rewrites it on each
 * selection.
 */
package com.obsavo.intimradar.ui.binding.bindingadapters;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.v4.view.ViewPager;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.databinding.ActivityViewPagerGalleryBinding;

import java.util.Locale;

public class GalleryViewPagerBindingAdapters {

  @BindingAdapter("gallery:updatePage")
  public static void updateViewPagerPageCounter(final ViewPager viewPager, ObservableField<String> pageCounter) {
    // findBinding gives the binding this ViewPager belongs to, typed here as the gallery layout's
    // binding, which receives any newly made counter.
    ActivityViewPagerGalleryBinding binding =
        DataBindingUtil.findBinding(viewPager);

    if (pageCounter == null) {
      pageCounter = new ObservableField<>();
      // Positions are zero-based, so the first of 5 pages reads "1/5"; the adapter must already be
      // set because its count is read here.
      pageCounter.set(String.format(Locale.getDefault(),"%d/%d",
          viewPager.getCurrentItem() + 1,
          viewPager.getAdapter().getCount()));
      binding.setPageCounter(pageCounter);
    }

    final ObservableField<String> finalPageCounter = pageCounter;
    // Each binding replaces the listener of the binding before, kept under WATCHER.
    viewPager.removeOnPageChangeListener((ViewPager.OnPageChangeListener) viewPager.getTag(R.id.WATCHER));
    ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        finalPageCounter.set(String.format(Locale.getDefault(),"%d/%d",
            position + 1,
            viewPager.getAdapter().getCount()));
      }
    };
    viewPager.addOnPageChangeListener(listener);
    viewPager.setTag(R.id.WATCHER, listener);
  }
}
