/*
 * A bottom-sheet singleton that shares a game link by copying it, by SMS or by email. showShare
 * sets the reward mode and callback, shows the sheet and refreshes its title. In reward mode,
 * sending by SMS or email queues a handler message that calls onRewardReady after 10 seconds.
 * Dismissing the sheet first removes that message. Copying never grants the reward.
 */
package com.valvivia.libad.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.widget.TextView;

import com.valvivia.libad.AppContext;
import com.valvivia.libad.R;
import com.valvivia.libad.dialog.base.BaseDialog;
import com.valvivia.libad.share.AppLinks;
import com.valvivia.libad.share.ShareIntents;
import com.valvivia.libad.util.Toaster;
import com.valvivia.libad.util.WindowUtils;

public class ShareDialog extends BaseDialog {

    private boolean withCoinReward;
    /**
     * Receives onRewardReady. It is only called while withCoinReward is true.
     */
    private ShareCallback callback;
    private TextView titleView;

    private static volatile ShareDialog instance;

    public static ShareDialog getInstance() {
        if (instance == null) {
            synchronized (ShareDialog.class) {
                if (instance == null) {
                    instance = new ShareDialog();
                }
            }
        }
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_bottom_share_dialog;
    }

    /**
     * Overrides without calling super and also looks up titleView. The codes 5, 6 and 7 select
     * copy, SMS and email in shareTo.
     */
    @Override
    protected void bindViews() {
        titleView = findViewById(R.id.title);
        findViewById(R.id.invite_copy_icon).setOnClickListener(v -> shareTo(5));
        findViewById(R.id.invite_sms_icon).setOnClickListener(v -> shareTo(6));
        findViewById(R.id.invite_mail_icon).setOnClickListener(v -> shareTo(7));
        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Needs titleView from bindViews, so it only works once show has run onCreate.
     */
    @Override
    protected void refresh() {
        super.refresh();
        if (withCoinReward) {
            titleView.setText(R.string.invite_send_list_with_coin_title);
        } else {
            titleView.setText(R.string.invite_send_list_title);
        }
    }

    /**
     * Grants the reward only if reward mode is still on and a callback is set. Message id 0 is the
     * only one sent and removed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (withCoinReward && callback != null) {
                callback.onRewardReady();
            }
        }
    };

    private ShareDialog(Context context) {
        this(context, 0);
    }

    private ShareDialog() {
        this(AppContext.getContext());

        if (instance != null) {
            throw new AssertionError("Another instance of " + ShareDialog.class.getName() + " class already exists, Can't create a new instance.");
        }
    }

    /**
     * Theme 0 selects BottomDialogStyle. Dismissing the sheet cancels a pending reward, so closing
     * it within 10 s of sending forfeits the reward.
     */
    private ShareDialog(Context context, int theme) {
        super(context, theme == 0 ? R.style.BottomDialogStyle : theme);

        setOnDismissListener(dialog -> {
            handler.removeMessages(0);
        });
    }

    /**
     * The link is rebuilt on every tap. Any code other than 5, 6 or 7 does nothing.
     */
    private void shareTo(int shareToType) {
        Context context = getContext();
        String shareUrl = AppLinks.getGameLink(context).toString();
        switch (shareToType) {
            case 5:
                // copy
                WindowUtils.copyToClipboard(context, buildShareText(context, shareUrl));
                Toaster.show(R.string.copy_succeeded);
                break;
            case 6: {
                // sms
                ShareIntents.sendSms(context, buildShareText(context, shareUrl));
                if (withCoinReward) {
                    // The reward follows a fixed delay after the SMS intent is launched, not any
                    // confirmation that the message was sent.
                    handler.sendEmptyMessageDelayed(0, 10000);
                }
                break;
            }
            case 7: {
                // mail
                String text = buildShareText(context, shareUrl);
                ShareIntents.sendEmail(context, context.getString(R.string.game_title), text);
                if (withCoinReward) {
                    handler.sendEmptyMessageDelayed(0, 10000);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Produces the share_content text, a blank line, and then the game_link string formatted with
     * the URL.
     */
    private String buildShareText(Context context, String url) {
        String text = context.getString(R.string.share_content);
        text += "\n\n";
        text += context.getString(R.string.game_link, url);
        return text;
    }

    /**
     * Does nothing while the sheet is already showing, so the first callback and mode stay in
     * effect. refresh runs after show because the title view exists only once onCreate has run.
     */
    public void showShare(boolean withCoinReward, ShareCallback callback) {
        if (!getInstance().isShowing()) {
            this.callback = callback;
            getInstance().setWithCoinReward(withCoinReward);
            getInstance().show();
            getInstance().refresh();
        }
    }

    private void setWithCoinReward(boolean withCoinReward) {
        this.withCoinReward = withCoinReward;
    }

    @Override
    protected int getGravity() {
        // BaseDialog applies this gravity to the window in onCreate, which anchors the sheet to
        // the bottom of the screen.
        return Gravity.BOTTOM;
    }

    public interface ShareCallback {
        void onRewardReady();
    }
}
