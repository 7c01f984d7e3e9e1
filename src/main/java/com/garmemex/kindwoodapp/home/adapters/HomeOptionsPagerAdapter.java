/*
 * Supplies the two pages of the home menu grid to a ViewPager, each inflated from the same
 * six-tile layout. Page 0 fills its tiles from entries 0 to 5 of a fixed twelve-entry option list.
 * Page 1 uses entries 6 and 8 to 11, plus one tile that shows either the current Hijri month's
 * icon and name or a Ramadan label. The month comes from the IslamicDate given to the constructor.
 * isRamadanActive instead recomputes today's Islamic date through Joda's IslamicChronology, using
 * a day offset and a lead window from IcaPreferences. Every tile click goes to the shared
 * CustomItemClickListener with an index chosen by tile id alone.
 */
package com.garmemex.kindwoodapp.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.home.http.model.OptionsModel;
import com.garmemex.kindwoodapp.persistent.prefs.IcaPreferences;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomItemClickListener;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.IslamicDate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.chrono.IslamicChronology;

public class HomeOptionsPagerAdapter extends PagerAdapter implements View.OnClickListener {
    private Context context;
    private CustomItemClickListener listener;
    /**
     * instantiateItem reads entries by fixed index, so inserting or reordering an entry changes
     * what each tile shows on both pages.
     */
    ArrayList<OptionsModel> optionsModelArrayList = new ArrayList<>(Arrays.asList(
            new OptionsModel(R.drawable.masjid_services, R.string.masjid_services),
            new OptionsModel(R.drawable.events, R.string.events),
            new OptionsModel(R.drawable.donation, R.string.donation),
            new OptionsModel(R.drawable.prayer_timings, R.string.prayer_timings),
            new OptionsModel(R.drawable.promotions, R.string.promotions),
            new OptionsModel(R.drawable.live_streaming, R.string.live_streaming),
            new OptionsModel(R.drawable.ask_the_imam, R.string.ask_the_imam),
            new OptionsModel(R.drawable.ramadan_icon, R.string.ramadan),
            new OptionsModel(R.drawable.location, R.string.location),
            new OptionsModel(R.drawable.dua_o_azkar, R.string.dua_o_azkar),
            new OptionsModel(R.drawable.sunnah, R.string.sunnah),
            new OptionsModel(R.drawable.quotes, R.string.quotes)));

    /**
     * Indexed by Hijri month number minus one, so month 1 maps to index 0 and month 12 to index
     * 11; index 8 holds the ninth month's icon.
     */
    int arrMonthImages[] = {R.drawable.muharram_icon, R.drawable.safar_icon, R.drawable.rabi_ul_awal_icon, R.drawable.rabi_ul_akhir,
            R.drawable.jamadi_ul_awal, R.drawable.jamadi_ul_akhir_icon, R.drawable.rajab_icon, R.drawable.shabaan_icon,R.drawable.ramadan_icon,
            R.drawable.shawal_icon,R.drawable.ziqad_icon,R.drawable.zil_hajj_icon};

    private String monthName;
    private int monthNumber;
    private int adapterPosition;
    IslamicDate islamicDate;
    public HomeOptionsPagerAdapter(Context context, String month, IslamicDate date, CustomItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.monthName= month;
        this.islamicDate = date;
        // A month of -1 is treated as unknown by the checks below; any other value must be 1 to
        // 12, or the month-image lookup goes out of bounds.
        monthNumber = islamicDate.getMonth();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // ViewPager also instantiates neighbouring pages ahead of time, so this holds the last
        // page built, not necessarily the one on screen.
        this.adapterPosition = position;
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.row_home_options, container, false);
        ImageView masjidServicesImageView = layout.findViewById(R.id.masjid_services_ImageView);
        TextView masjidServicesTextView = layout.findViewById(R.id.masjid_service_TextView);
        ImageView learnIslamImageView = layout.findViewById(R.id.learn_islam_ImageView);
        TextView learnIslamTextView = layout.findViewById(R.id.learn_islam_TextView);
        ImageView ramadanImageView = layout.findViewById(R.id.ramadan_ImageView);
        TextView ramadanTextView = layout.findViewById(R.id.ramadan_TextView);
        ImageView prayerTimingsImageView = layout.findViewById(R.id.prayer_timings_ImageView);
        TextView prayerTimingsTextView = layout.findViewById(R.id.prayer_timings_TextView);
        ImageView favoritesImageView = layout.findViewById(R.id.favorites_ImageView);
        TextView favoritesTextView = layout.findViewById(R.id.favorites_TextView);
        ImageView promotionsImageView = layout.findViewById(R.id.promotions_ImageView);
        TextView promotionsTextView = layout.findViewById(R.id.promotions_TextView);

        RelativeLayout masjidServicesLayout = layout.findViewById(R.id.masjid_service_Layout);
        RelativeLayout learnIslamLayout = layout.findViewById(R.id.learn_islam_Layout);
        RelativeLayout ramadanLayout = layout.findViewById(R.id.ramadan_Layout);
        RelativeLayout prayerTimingsLayout = layout.findViewById(R.id.prayer_timings_Layout);
        RelativeLayout favoritesLayout = layout.findViewById(R.id.favorites_Layout);
        RelativeLayout promotionsLayout = layout.findViewById(R.id.promotions_Layout);

        // All six tiles share this adapter as their click listener; onClick tells them apart by
        // view id, not by page.
        masjidServicesLayout.setOnClickListener(this);
        learnIslamLayout.setOnClickListener(this);
        ramadanLayout.setOnClickListener(this);
        prayerTimingsLayout.setOnClickListener(this);
        favoritesLayout.setOnClickListener(this);
        promotionsLayout.setOnClickListener(this);


        // Page 0 shows option entries 0 to 5 in tile order.
        if (position == 0) {
            masjidServicesImageView.setImageResource(optionsModelArrayList.get(0).getResourceId());//masjid service
            learnIslamImageView.setImageResource(optionsModelArrayList.get(1).getResourceId());
            ramadanImageView.setImageResource(optionsModelArrayList.get(2).getResourceId());
            prayerTimingsImageView.setImageResource(optionsModelArrayList.get(3).getResourceId());//prayer timings
            favoritesImageView.setImageResource(optionsModelArrayList.get(4).getResourceId());
            promotionsImageView.setImageResource(optionsModelArrayList.get(5).getResourceId());


            masjidServicesTextView.setText(optionsModelArrayList.get(0).getName());
            learnIslamTextView.setText(optionsModelArrayList.get(1).getName());
            ramadanTextView.setText(optionsModelArrayList.get(2).getName());
            prayerTimingsTextView.setText(optionsModelArrayList.get(3).getName());
            favoritesTextView.setText(optionsModelArrayList.get(4).getName());
            promotionsTextView.setText(optionsModelArrayList.get(5).getName());


        } else {
            masjidServicesImageView.setImageResource(optionsModelArrayList.get(6).getResourceId());
           if (!isRamadanActive() && monthNumber != -1){
               // Subtracting one turns the 1-based month into an array index; for example, month 3
               // reads arrMonthImages[2].
               ramadanImageView.setImageResource(arrMonthImages[monthNumber - 1]);
           }
            // The second tile shows the month icon, or the Ramadan icon late in the eighth month,
            // as chosen by setMonthImage.
            setMonthImage(learnIslamImageView, monthNumber);//icon month
            ramadanImageView.setImageResource(optionsModelArrayList.get(8).getResourceId());
            prayerTimingsImageView.setImageResource(optionsModelArrayList.get(9).getResourceId()); //dua o azkaar
            favoritesImageView.setImageResource(optionsModelArrayList.get(10).getResourceId()); //sunna
            promotionsImageView.setImageResource(optionsModelArrayList.get(11).getResourceId()); //quotes

            masjidServicesTextView.setText(optionsModelArrayList.get(6).getName());
            // Within the lead window the second tile is labelled with the coming-Ramadan string;
            // otherwise it shows the month name passed to the constructor.
            if (isRamadanActive()){
                learnIslamTextView.setText(context.getString(R.string.ramadan_next));
            } else {
                learnIslamTextView.setText(monthName);
            }

            ramadanTextView.setText(optionsModelArrayList.get(8).getName());
            prayerTimingsTextView.setText(optionsModelArrayList.get(9).getName());
            favoritesTextView.setText(optionsModelArrayList.get(10).getName());
            promotionsTextView.setText(optionsModelArrayList.get(11).getName());
        }

        container.addView(layout);
        return layout;
    }

    private void setMonthImage(ImageView ivMonth, int monthNumber) {
        // Example: month 8 on day 17 or later selects arrMonthImages[8], month 8 on day 10 selects
        // arrMonthImages[7], and month -1 falls back to option entry 8's icon.
        if (monthNumber == 8 && islamicDate.getDay() >= 17) { //ramazan active
            ivMonth.setImageResource(arrMonthImages[8]); // late in shaban the ramadan icon is shown
        }
        else if (monthNumber!=-1){
            ivMonth.setImageResource(arrMonthImages[monthNumber - 1]);// image icon month
        } else {
            ivMonth.setImageResource(optionsModelArrayList.get(8).getResourceId());// image icon month
        }
    }

    /**
     * Example: today, shifted by the Hijri offset, is day 20 of month 8. The target is day 1 of
     * month 9 in the same Islamic year, which is 10 days later because month 8 has 29 days in
     * Joda's calendar, so a lead of 10 or more returns true. In month 9 itself the target has
     * passed and the day count is negative, so any non-negative lead returns true.
     */
    private boolean isRamadanActive() {
        // Settings are read fresh on each call, so both the page build and a tile click use the
        // current settings and today's date.
        IcaPreferences icaPreferences = new IcaPreferences();
        int ramadanEnableBeforeDays = icaPreferences.getRamadanEnableBeforeDays();
        int daysToAdd = icaPreferences.getHijriDiff();
        Date now = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        // The stored Hijri difference is added as whole days to the local date before conversion,
        // which shifts the Islamic day treated as today.
        cal.add(Calendar.DATE, daysToAdd);
        DateTime dateTime = new DateTime(cal.getTime());
        DateTime islamicDateTime = dateTime.withChronology(IslamicChronology.getInstance());
        DateTime ramzan = dateTime.withChronology(IslamicChronology.getInstance());
        // After month 9 the next Ramadan falls in the following Islamic year, so the year is
        // advanced before the month and day are fixed.
        if (islamicDateTime.getMonthOfYear() > 9) {
            ramzan = ramzan.withYear(ramzan.getYear() + 1);
        }
        ramzan = ramzan.withMonthOfYear(9).withDayOfMonth(1);
        // Counts whole days from now to the target; the count is negative once the target has
        // passed.
        int days = Days.daysBetween(islamicDateTime, ramzan).getDays();
        if (days <= ramadanEnableBeforeDays) {
            return true;
        }
        return false;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page view that instantiateItem added and returned, matching the identity
        // check in isViewFromObject.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // Always two pages, whatever the length of the option list.
        return 2;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.masjid_service_Layout:
                listener.onItemClick(view, 0);
                break;
            case R.id.learn_islam_Layout:
                // Recomputed at click time: the month tile reports 1 inside the Ramadan window and
                // -1 otherwise, so the listener must accept -1.
                if (isRamadanActive()) {
                    listener.onItemClick(view, 1);
                } else {
                    listener.onItemClick(view, -1);
                }
                break;
            case R.id.ramadan_Layout:
                listener.onItemClick(view, 2);
                break;
            case R.id.prayer_timings_Layout:
                listener.onItemClick(view, 3);
                break;
            case R.id.favorites_Layout:
                listener.onItemClick(view, 4);
                break;
            case R.id.promotions_Layout:
                listener.onItemClick(view, 5);
                break;
        }
    }

    /**
     * Chooses between the two indices by adapterPosition, which reflects the last page
     * instantiated rather than the page that was clicked.
     */
    private void setPositionToItemClick(View view, int position, int notificationsPosition) {
        if (adapterPosition == 0) {
            listener.onItemClick(view, position);
        } else {
            listener.onItemClick(view, notificationsPosition);
        }
    }
}
