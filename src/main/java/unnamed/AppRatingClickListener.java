/*
 * Click handler for a rating dialog. Index 0 tries to open the device's app store at this app's
 * review or details page, and any other index hands a feedback link to DeepLinkDispatcher. The
 * store path lowercases Build.BRAND and picks a URI and, for some brands, a store package. One
 * brand group instead builds and starts its own intent and skips the shared launch. Failures while
 * building or launching are logged or swallowed, and both paths end by dismissing the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selretix.chanjing.utils.DeepLinkDispatcher;

import java.util.Locale;

import timber.log.Timber;

public final class AppRatingClickListener implements View.OnClickListener {
    public final int index;
    public final FragmentActivity activity;
    public final Dialog dialog;

    public AppRatingClickListener(FragmentActivity activity, Dialog dialog, int index) {
        this.index = index;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                // The running app's package name is the id placed in every store URI or extra
                // below.
                String packageName = activity.getPackageName();
                // Opens the review page of the app store matching the device brand
                openStore: {
                    Intent intent;
                    try {
                        // Locale.ROOT makes the lowercasing independent of the user's locale, so
                        // the brand strings in the switch match exactly.
                        String brand = Build.BRAND.toLowerCase(Locale.ROOT);
                        String uri;
                        String marketPackage;
                        switch (brand) {
                            case "xiaomi":
                            case "redmi":
                                uri = "market://comments?id=" + packageName;
                                marketPackage = "com.xiaomi.market";
                                break;
                            case "vivo":
                                uri = "market://details?id=" + packageName + "&th_name=need_comment";
                                marketPackage = "com.bbk.appstore";
                                break;
                            case "oneplus":
                            case "realme":
                            case "oppo":
                                uri = "oaps://mk/developer/comment?pkg=" + packageName;
                                marketPackage = "com.heytap.market";
                                break;
                            case "huawei":
                            case "honor": {
                                // A value of 0 stands for the store package being absent, since
                                // the catch leaves the initial 0 in place.
                                long honorMarketVersion = 0L;
                                try {
                                    honorMarketVersion = activity.getPackageManager()
                                            .getPackageInfo("com.hihonor.appmarket", 0)
                                            .getLongVersionCode();
                                } catch (Exception e) {
                                    // Honor market not installed
                                }
                                Intent marketIntent = null;
                                if (honorMarketVersion != 0L) {
                                    long version = 0L;
                                    try {
                                        version = activity.getPackageManager()
                                                .getPackageInfo("com.hihonor.appmarket", 0)
                                                .getLongVersionCode();
                                    } catch (Exception e) {
                                        // Honor market not installed
                                    }
                                    // Newer Honor market versions open the comment page directly
                                    if (version >= 160036301L && brand.equals("honor")) {
                                        marketIntent = new Intent();
                                        marketIntent.setAction(Intent.ACTION_VIEW);
                                        marketIntent.setData(Uri.parse("market://comment?id=" + packageName));
                                        marketIntent.setPackage("com.hihonor.appmarket");
                                    }
                                }
                                // Taken when no comment intent was built. If the brand check
                                // passes and the store package was found, that store's details
                                // page is opened. Otherwise the action-based detail intent is
                                // used, with the package name as an extra; this covers the other
                                // brand in this case and devices without that store.
                                if (marketIntent == null) {
                                    if (brand.equals("honor") && honorMarketVersion != 0L) {
                                        marketIntent = new Intent();
                                        marketIntent.setAction(Intent.ACTION_VIEW);
                                        marketIntent.setData(Uri.parse("market://details?id=" + packageName));
                                        marketIntent.setPackage("com.hihonor.appmarket");
                                    } else {
                                        marketIntent = new Intent("com.huawei.appmarket.intent.action.AppDetail");
                                        marketIntent.setPackage("com.huawei.appmarket");
                                        marketIntent.putExtra("APP_PACKAGENAME", packageName);
                                    }
                                }
                                // Started directly. A failure here lands in the outer catch, which
                                // logs it, and the break skips the generic launch below.
                                activity.startActivity(marketIntent);
                                break openStore;
                            }
                            default:
                                uri = "market://details?id=" + packageName;
                                // An empty package leaves the intent unbound, so the system
                                // resolver may pick any handler for the market URI.
                                marketPackage = "";
                                break;
                        }
                        // Reached only by the cases that set uri and marketPackage; the brand
                        // group above has already left the block.
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (brand.equals("huawei") || brand.equals("honor")) {
                            intent.putExtra("APP_PACKAGENAME", packageName);
                        }
                        if (marketPackage.length() > 0) {
                            intent.setPackage(marketPackage);
                        }
                    } catch (Exception e) {
                        // Building the intent failed. The error is printed and logged under the
                        // AppRatingUtils tag, and the launch is skipped.
                        e.printStackTrace();
                        Timber.Forest forest = Timber.Forest;
                        forest.tag("AppRatingUtils");
                        forest.d("\u624b\u673a\u65e0\u5e94\u7528\u5546\u5e97", e);
                        break openStore;
                    }
                    // This is a separate try, so a missing handler for the store URI is ignored
                    // silently rather than logged.
                    try {
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        // No activity can handle the store link
                    }
                }
                dialog.dismiss();
                return;
            }
            // Any index other than 0 opens the feedback form through DeepLinkDispatcher and then
            // dismisses the dialog.
            default:
                DeepLinkDispatcher.dispatch(activity, "https://feedback.example/form");
                dialog.dismiss();
                return;
        }
    }
}
