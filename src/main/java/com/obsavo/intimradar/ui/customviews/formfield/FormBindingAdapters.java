/*
 * Data binding adapters that tie form-field views to binding-model values through form:
 * attributes. Several overloads share form:parameterText, and the binding framework picks one by
 * the view type and the bound value's type: a Date shows an age, a String or Integer fills the
 * EditText, and a DataProvider, a list of them or a ColorEnum fills the picker's TextView. The
 * date adapter installs a row click that opens a date dialog and writes the chosen date back into
 * an ObservableField. The checked adapter keeps a CheckBox and a shared ObservableArrayList of
 * BodyArt in step, using view tags to remember the bound list and its listener across rebinds.
 */
package com.obsavo.intimradar.ui.customviews.formfield;

import android.app.FragmentManager;
import android.databinding.BindingAdapter;
import android.databinding.ObservableArrayList;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.communication.user.response.BodyArt;
import com.obsavo.intimradar.communication.user.response.ColorEnum;
import com.obsavo.intimradar.ui.bindingmodels.ObservableField;
import com.obsavo.intimradar.ui.dialog.picker.DialogListAdapter;
import com.obsavo.intimradar.util.date.DateUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class FormBindingAdapters {

    /**
     * This replaces the row's click listener, including BaseFormField's forwarding one, and
     * BaseFormField drops it while the row is read-only. When the bound field is null, clicks do
     * nothing.
     */
    @BindingAdapter(value = {"form:datePickerEnabled"})
    public static void openDatePicker(FormFieldDatePicker formField,
                                      ObservableField<Date> dateOfBirth) {

        formField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (dateOfBirth != null) {
                    com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog =
                            DateUtil.getDatePickerBefore(
                                    formField.getContext(),
                                    new com.wdullaer.materialdatetimepicker.date.DatePickerDialog.
                                                                           OnDateSetListener() {
                                        @Override
                                        public void onDateSet(
                                                com.wdullaer.materialdatetimepicker.date.DatePickerDialog view,
                                                int year, int monthOfYear, int dayOfMonth) {

                                            // set changes only the year, month and day, so the
                                            // stored Date keeps the hour, minute, second and
                                            // millisecond at which the user picked it.
                                            Calendar newDateOfBirthCalendar = Calendar.getInstance();
                                            newDateOfBirthCalendar.set(year, monthOfYear,
                                                    dayOfMonth);
                                            dateOfBirth.set(newDateOfBirthCalendar.getTime());
                                        }
                                    }, dateOfBirth.get());

                    datePickerDialog.vibrate(false);
                    datePickerDialog.dismissOnPause(false);
                    // The field's context must be a FragmentActivity or this cast throws
                    // ClassCastException; the framework FragmentManager is used because the
                    // dialog's show takes that type.
                    FragmentManager fragmentManager = ((FragmentActivity) formField.getContext()).
                            getFragmentManager();
                    datePickerDialog.show(fragmentManager, "DatePickerProfile");
                }
            }
        });
    }

    /**
     * The text shown is the age that DateUtil.calculateAge works out from the date, not the date
     * itself. A null date leaves the current text unchanged.
     */
    @BindingAdapter({"form:parameterText"})
    public static void setText(FormFieldDatePicker formField, Date dateOfBirth) {
        if (dateOfBirth != null) {
            formField.setText(String.valueOf(DateUtil.calculateAge(dateOfBirth)));
        }
    }

    @BindingAdapter({"form:inputType"})
    public static void setInputType(FormFieldEditText formField, int inputType) {
        formField.setInputType(inputType);
    }

    @BindingAdapter({"form:parameterText"})
    public static void setText(FormFieldEditText formField, String text) {
        formField.setText(text);
    }

    /**
     * A null Integer clears the field, and for example 42 is shown as "42".
     */
    @BindingAdapter({"form:parameterText"})
    public static void setText(FormFieldEditText formField, Integer text) {
        if (text != null) {
            formField.setText(text.toString());
        } else {
            formField.setText("");
        }
    }

    @BindingAdapter({"form:checked", "form:art"})
    public static void checked(final FormFieldToggle formField,
                               final ObservableArrayList<BodyArt> binding,
                               final BodyArt art) {
        final CheckBox checkBox = formField.getCheckBox();
        // view tags work like a map key, so the ids must be unique
        Object oldListener = checkBox.getTag(R.id.WATCHER);
        Object oldBinding = checkBox.getTag(R.id.BINDING);
        // The listener captures the list it was built for, so the old listener is cleared and
        // rebuilt only when a different list object is bound; this test compares references, not
        // contents.
        if (oldBinding != binding) {
            checkBox.setTag(R.id.BINDING, binding);
            // new binding, remove the old listener
            checkBox.setOnCheckedChangeListener(null);
            oldListener = null;
        }

        // Reusing the tagged listener stops a new listener object being created on every rebind
        // with the same list.
        if (oldListener == null) {
            CompoundButton.OnCheckedChangeListener listener =
                    new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(final CompoundButton buttonView,
                                                     final boolean isChecked) {
                            if (binding != null) {
                                if (isChecked) {
                                    //prevent duplicates
                                    binding.remove(art);
                                    binding.add(art);
                                } else {
                                    binding.remove(art);
                                }
                            }
                        }
                    };

            formField.setOnCheckedChangeListener(listener);
            checkBox.setTag(R.id.WATCHER, listener);
        }

        if (binding != null) {
            boolean contained = binding.contains(art);
            // The box is set only when it differs from the list, because each setChecked fires the
            // listener, which would move art to the end of the list again and raise list change
            // events for nothing.
            if (checkBox.isChecked() != contained) {
                formField.setChecked(contained);
            }
        } else {
            // With no list the box is cleared directly, and the listener built for a null list
            // ignores the resulting change.
            checkBox.setChecked(false);
        }
    }

    @BindingAdapter({"form:parameterVisibility"})
    public static void setParameterVisibility(final BaseFormField baseFormField,
                                              final int visibility) {
        baseFormField.setParameterVisibility(visibility);
    }

    @BindingAdapter({"form:parameterText"})
    public static void setText(final FormFieldTextViewPicker formField,
                               final DialogListAdapter.DataProvider data) {
        if (data != null) {
            // getData turns the provider into display text for this context.
            formField.getTextView().setText(data.getData(formField.getContext()));
        }
    }

    @BindingAdapter({"form:parameterText"})
    public static void setText(final FormFieldTextViewPicker formField, final String text) {
        formField.getTextView().setText(text);
    }

    /**
     * The bound list is sorted in place by each provider's display text, so its own order changes.
     * For example, Red and Blue show as "Blue, Red". An empty list clears the text, and a null
     * list leaves it unchanged.
     */
    @BindingAdapter({"form:parameterText"})
    public static void setText(final FormFieldTextViewPicker formField,
                               final List<? extends DialogListAdapter.DataProvider> providers) {
        if (providers != null) {
            StringBuilder stringBuilder = new StringBuilder();

            // This guard keeps get(0) from running on an empty list, and the loop adds a separator
            // before every item after the first.
            if (providers.size() > 0) {
                Collections.sort(providers, new Comparator<DialogListAdapter.DataProvider>() {
                    @Override public int compare(final DialogListAdapter.DataProvider lhs,
                                                 final DialogListAdapter.DataProvider rhs) {
                        return lhs.getData(formField.getContext()).compareTo(
                                rhs.getData(formField.getContext()));
                    }
                });
                stringBuilder.append(providers.get(0).getData(formField.getContext()));

                for (int i = 1; i < providers.size(); i++) {
                    stringBuilder.append(", ");
                    stringBuilder.append(providers.get(i).getData(formField.getContext()));
                }
            }
            formField.getTextView().setText(stringBuilder.toString());
        }
    }

    @BindingAdapter({"form:parameterText"})
    public static void setTextFromColor(final FormFieldTextViewPicker formField,
                                        final ColorEnum colorEnum) {
        if (colorEnum != null) {
            // getColorId gives a string resource id, which is resolved against this view's
            // resources.
            formField.getTextView().setText(formField.getResources().getString(colorEnum.getColorId()));
        }
    }

    /**
     * Lets any TextView bind android:text directly to a DataProvider; a null provider leaves its
     * text unchanged.
     */
    @BindingAdapter({"android:text"})
    public static void setTextFromDataProvider(final TextView textView,
                                               final DialogListAdapter.DataProvider data) {
        if (data != null) {
            textView.setText(data.getData(textView.getContext()));
        }
    }
}
