/*
 * Shows a five-star rating dialog as a lazily created singleton bound to the application context.
 * BaseDialog's onCreate calls findViews, init and bindViews in that order. showRateDialog then
 * calls init again after each show, so every opening starts with no stars and submit disabled.
 * Tapping a star sets the score and decides whether submit opens the store, which happens only at
 * five stars. Submitting records that the user rated, opens the store or shows a tip, dispatches a
 * score event and closes the dialog.
 */
package com.valvivia.libad.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.valvivia.libad.AppContext;
import com.valvivia.libad.R;
import com.valvivia.libad.dialog.base.BaseDialog;
import com.valvivia.libad.event.EventDispatcher;
import com.valvivia.libad.event.EventParams;
import com.valvivia.libad.share.AppLinks;
import com.valvivia.libad.util.SpHelper;
import com.valvivia.libad.util.Toaster;

public class RateDialog extends BaseDialog {

    private Button cancelButton;
    private Button confirmButton;
    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;
    /**
     * True only after the fifth star is tapped. Every other choice, and every reset, sets it to
     * false.
     */
    private boolean rateOnStore;
    /**
     * 0 until a star is chosen. setSubmitEnabled zeroes it before selectScore assigns the new
     * value.
     */
    private int score;
    /**
     * The application context passed in by the constructors. submitRating uses it to open the
     * store.
     */
    private Context context;

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * dialog to other threads.
     */
    private static volatile RateDialog instance;

    public static RateDialog getInstance() {
        if (instance == null) {
            synchronized (RateDialog.class) {
                if (instance == null) {
                    instance = new RateDialog();
                }
            }
        }
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.score_dialog;
    }

    /**
     * selectScore(-1) clears the stars but enables submit as a side effect. The
     * setSubmitEnabled(false) that follows is what leaves submit off, so the order matters. This
     * runs before bindViews, so the views must already be found.
     */
    @Override
    protected void init() {
        super.init();
        selectScore(-1);
        setSubmitEnabled(false);
    }

    /**
     * Also zeroes score, so any score assignment has to come after it; selectScore calls it before
     * setting the score.
     */
    private void setSubmitEnabled(boolean enabled) {
        score = 0;
        confirmButton.setEnabled(enabled);
        confirmButton.setBackground(getContext().getResources().getDrawable(enabled ? R.drawable.score_green_button_bg : R.drawable.score_gray_button_bg));
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        confirmButton.setOnClickListener(v -> submitRating());

        cancelButton.setOnClickListener(v -> dismiss());

        star1.setOnClickListener(v -> selectScore(1));

        star2.setOnClickListener(v -> selectScore(2));

        star3.setOnClickListener(v -> selectScore(3));

        star4.setOnClickListener(v -> selectScore(4));

        star5.setOnClickListener(v -> selectScore(5));
    }

    /**
     * Sets has_rate_us before branching, so every submit counts as rated, even one star. The event
     * sends the score as a string, for example "3".
     */
    private void submitRating() {
        SpHelper.putBoolean("has_rate_us", true);
        if (rateOnStore) {
            AppLinks.openStore(context);
        } else {
            Toaster.show(R.string.rate_tips);
        }

        EventDispatcher dispatcher = EventDispatcher.getInstance();
        EventParams eventParams = new EventParams();
        eventParams.put("score", String.valueOf(score));
        dispatcher.dispatchWithParams("Java_rateUs", eventParams);
        dismiss();
    }

    /**
     * For 1 to 4 stars, stars 1 through n get the dejected image; for 5, all five get the happy
     * image. Any other value clears every star and resets the score to 0. For example, tapping
     * star 3 gives score 3, three dejected stars, two unchecked stars and no store visit.
     */
    private void selectScore(int stars) {
        setSubmitEnabled(true);
        switch (stars) {
            case 1:
                rateOnStore = false;
                score = 1;
                star1.setBackgroundResource(R.drawable.score_dejected);
                star2.setBackgroundResource(R.drawable.score_unchecked);
                star3.setBackgroundResource(R.drawable.score_unchecked);
                star4.setBackgroundResource(R.drawable.score_unchecked);
                star5.setBackgroundResource(R.drawable.score_unchecked);
                break;
            case 2:
                rateOnStore = false;
                score = 2;
                star1.setBackgroundResource(R.drawable.score_dejected);
                star2.setBackgroundResource(R.drawable.score_dejected);
                star3.setBackgroundResource(R.drawable.score_unchecked);
                star4.setBackgroundResource(R.drawable.score_unchecked);
                star5.setBackgroundResource(R.drawable.score_unchecked);
                break;
            case 3:
                rateOnStore = false;
                score = 3;
                star1.setBackgroundResource(R.drawable.score_dejected);
                star2.setBackgroundResource(R.drawable.score_dejected);
                star3.setBackgroundResource(R.drawable.score_dejected);
                star4.setBackgroundResource(R.drawable.score_unchecked);
                star5.setBackgroundResource(R.drawable.score_unchecked);
                rateOnStore = false;
                break;
            case 4:
                star1.setBackgroundResource(R.drawable.score_dejected);
                star2.setBackgroundResource(R.drawable.score_dejected);
                star3.setBackgroundResource(R.drawable.score_dejected);
                star4.setBackgroundResource(R.drawable.score_dejected);
                star5.setBackgroundResource(R.drawable.score_unchecked);
                rateOnStore = false;
                score = 4;
                break;
            case 5:
                star1.setBackgroundResource(R.drawable.score_happy);
                star2.setBackgroundResource(R.drawable.score_happy);
                star3.setBackgroundResource(R.drawable.score_happy);
                star4.setBackgroundResource(R.drawable.score_happy);
                star5.setBackgroundResource(R.drawable.score_happy);
                rateOnStore = true;
                score = 5;
                break;
            default:
                rateOnStore = false;
                score = 0;
                star1.setBackgroundResource(R.drawable.score_unchecked);
                star2.setBackgroundResource(R.drawable.score_unchecked);
                star3.setBackgroundResource(R.drawable.score_unchecked);
                star4.setBackgroundResource(R.drawable.score_unchecked);
                star5.setBackgroundResource(R.drawable.score_unchecked);
                break;
        }
    }

    @Override
    protected void findViews() {
        super.findViews();
        cancelButton = findViewById(R.id.cancel_btn);
        confirmButton = findViewById(R.id.confirm_btn);
        star1 = findViewById(R.id.star_1);
        star2 = findViewById(R.id.star_2);
        star3 = findViewById(R.id.star_3);
        star4 = findViewById(R.id.star_4);
        star5 = findViewById(R.id.star_5);
    }

    /**
     * Acts on the singleton, not on this. The first show triggers onCreate. Calling init after
     * show also resets later openings, which skip onCreate.
     */
    public void showRateDialog() {
        if (!getInstance().isShowing()) {
            getInstance().show();
            getInstance().init();
        }
    }

    @Override
    protected void afterCreate() {
        super.afterCreate();
        // Runs after BaseDialog has set WRAP_CONTENT on both axes, and overrides the width to full
        // screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private RateDialog(Context context) {
        this(context, 0);
    }

    /**
     * Throws if an instance already exists. getInstance assigns instance only after this returns,
     * so the first construction passes.
     */
    private RateDialog() {
        this(AppContext.getContext());

        if (instance != null) {
            throw new AssertionError("Another instance of " + RateDialog.class.getName() + " class already exists, Can't create a new instance.");
        }
    }

    /**
     * Theme 0 selects CenterDialogStyle. BaseDialog therefore always receives a non-zero theme,
     * and its own default does not apply here.
     */
    private RateDialog(Context context, int theme) {
        super(context, theme == 0 ? R.style.CenterDialogStyle : theme);
        this.context = context;
    }
}
