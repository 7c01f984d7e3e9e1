/*
 * Collects a hosting request and hands it to the presenter. Tapping the date or either time field
 * opens a picker, whose result is stored in the presenter and shown formatted in the field. Submit
 * passes the form views plus the code for the chosen spinner row to validateVolunteerForm. The
 * presenter answers through the View methods: progress overlay, toast messages, masjid logo and a
 * success dialog whose button closes the screen.
 */
package com.garmemex.kindwoodapp.ramadan.bookseharIftar.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.ramadan.bookseharIftar.adapter.SeharOrIftarSpinnerAdapter;
import com.garmemex.kindwoodapp.ramadan.bookseharIftar.contracts.Presenter;
import com.garmemex.kindwoodapp.ramadan.bookseharIftar.contracts.View;
import com.garmemex.kindwoodapp.ramadan.bookseharIftar.presenter.BookSeharPresenter;
import com.garmemex.kindwoodapp.utilities.DateUtil;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.garmemex.kindwoodapp.utilities.dialog.DialogClass;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Form to request hosting a Sehar or an Iftar: the kind, the day, the time span and an optional
 * message are sent to the masjid, which approves the request later.
 */
public class BookSeharIftarActivity extends BaseActivity implements View {

    /**
     * Request codes of the spinner rows: row 0 is the placeholder, which the presenter rejects as
     * "3", then Sehar is 0 and Iftar is 1.
     */
    private static final String[] SEHAR_OR_IFTAR_CODES = {"3", "0", "1"};

    /**
     * Built after setListeners; the listeners only read it when tapped, so it is set by then.
     */
    private Presenter presenter;

    private Toolbar bookSeharToolbar;
    private ImageView masjidLogoImageView;
    private TextView seharOrIftarTextView;
    private Spinner seharOrIftarSpinner;
    private TextView dateTextView;
    private TextView fromTimeTextView;
    private TextView toTimeTextView;
    private EditText messageEditText;
    private Button submitButton;
    private FrameLayout progressbarFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_sehar_iftar);
        initViews();
        setListeners();
        presenter = new BookSeharPresenter(this);
    }

    private void initViews() {
        bookSeharToolbar = findViewById(R.id.book_sehar_Toolbar);
        masjidLogoImageView = findViewById(R.id.masjid_logo_ImageView);
        seharOrIftarTextView = findViewById(R.id.sehar_or_iftar_TextView);
        seharOrIftarSpinner = findViewById(R.id.sehar_or_iftar_Spinner);
        dateTextView = findViewById(R.id.request_date_TextView);
        fromTimeTextView = findViewById(R.id.request_from_TextView);
        toTimeTextView = findViewById(R.id.request_to_TextView);
        messageEditText = findViewById(R.id.request_message_EditText);
        submitButton = findViewById(R.id.request_submit_Button);
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);

        // Spinner rows come from islamic_sehar_or_iftar_options and are tinted with the stored
        // primary colour; their order must match SEHAR_OR_IFTAR_CODES, because the submit handler
        // indexes that array by the selected position.
        seharOrIftarSpinner.setAdapter(new SeharOrIftarSpinnerAdapter(this, R.layout.row_sehar_or_iftar_spinner,
                preferences.getColorPrimary(), getResources().getStringArray(R.array.islamic_sehar_or_iftar_options)));

        // A missing support action bar throws NullPointerException here; it is logged and the
        // screen still opens with the toolbar title left unchanged.
        try {
            setSupportActionBar(bookSeharToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        bookSeharToolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });

        dateTextView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                pickDate();
            }
        });

        // One listener serves both time fields; the tapped view itself is passed on, so the picker
        // writes back to whichever field opened it.
        android.view.View.OnClickListener timeClickListener = new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                pickTime((TextView) v);
            }
        };
        fromTimeTextView.setOnClickListener(timeClickListener);
        toTimeTextView.setOnClickListener(timeClickListener);

        submitButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                hideSoftKeyboard();
                // The views themselves are passed, not their texts, and the code follows the
                // spinner position: for example, row 2 sends "1".
                presenter.validateVolunteerForm(seharOrIftarTextView, dateTextView, fromTimeTextView, toTimeTextView,
                        messageEditText, SEHAR_OR_IFTAR_CODES[seharOrIftarSpinner.getSelectedItemPosition()]);
            }
        });
    }

    private void pickDate() {
        // The picker opens on today; no earliest or latest day is set, so any date can be chosen.
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // clear() drops the current time including milliseconds, so the stored Date is
                // exact midnight of the picked day in the default time zone; the month is 0-based,
                // as DatePicker supplies it.
                picked.clear();
                picked.set(year, month, dayOfMonth, 0, 0, 0);
                presenter.saveDateInVar(picked.getTime());
                // Removes any error left on the field by an earlier failed validation.
                dateTextView.setError(null);
                dateTextView.setText(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(picked.getTime()));
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void pickTime(final TextView timeTextView) {
        Calendar now = Calendar.getInstance();
        // The last constructor argument, false, selects the 12-hour dial, which matches how the
        // field displays time.
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // The value is kept as 24-hour "HH:mm" with ASCII digits, for example 21:05, and
                // only the text shown is reformatted to the 12-hour "hh:mm aa" pattern.
                String time = String.format(Locale.US, "%02d:%02d", hourOfDay, minute);
                presenter.saveTimeInVar(timeTextView, time);
                timeTextView.setError(null);
                timeTextView.setText(DateUtil.changeFormattedDate(time, "HH:mm", "hh:mm aa"));
            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false).show();
    }

    @Override
    public void hideProgressBar() {
        // Delegates to the base activity's overlay helper with this screen's progress frame.
        hideProgressBar(progressbarFrameLayout);
    }

    @Override
    public void showMessage(String message) {
        UIUtility.showToast(this, message);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showDialog() {
        DialogClass.createMessageDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed first so it is not left attached to a finishing
                // activity.
                dialog.dismiss();
                finishActivity();
            }
        }, getString(R.string.islamic_sehar_request_sent), getString(R.string.success)).show();
    }

    @Override
    public void showProgressBar() {
        showProgressBar(progressbarFrameLayout);
    }

    @Override
    public void setMasjidDetails(String masjidLogo) {
        // An empty or null logo leaves the layout's own image in place; otherwise the logo loads
        // with no_image_placeholder as the fallback.
        if (!UIUtility.isEmptyOrNull(masjidLogo)) {
            UIUtility.setImage(masjidLogoImageView, masjidLogo, R.drawable.no_image_placeholder);
        }
    }
}
