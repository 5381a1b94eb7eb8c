/*
 * Static helpers for a video client and a CameraX-style camera layer. On the video side they bind
 * movie list cells (title, cover, duration, price, then a configurable banner), set the state of a
 * download button, and show a result dialog after a submission. On the camera side they build the
 * list of device quirk objects for one camera and do rotation arithmetic. Other helpers produce a
 * device id that is cached in the static deviceId field and in SharedPreferences, lazily create
 * shared executor singletons, and format strings for logs. The instances also serve as a Gson
 * ObjectConstructor that yields empty ArrayDeques, and as a callback that runs a client call and
 * then completes a source.
 */
package androidx.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.WithHint;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.cast.R;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.gms.internal.cast.a8_2;
import com.google.android.gms.internal.cast.z7_2;
import com.ralrenia.cache.base.BaseApp;
import com.ralrenia.cache.bean.ConfigEntity;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.bean.StatusBean;
import com.ralrenia.cache.utils.ViewUtils;
import com.umeng.commonsdk.statistics.common.HelperUtils;

import dialog.TipsDialog;

import helper.AppCache;
import helper.DownloadHelper;
import helper.ImageUtils;
import helper.PriceHelper;

import j5.j0_2;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import listener.RechargeClickListener;
import listener.WorksRecordClickListener;

import s.e0_2;
import s.x_2;

import camera.pipeline.z0_2;

import x.j1_2;

public final class w_2 implements m4.e_2, com.google.gson.internal.ObjectConstructor, n5.m_2 {
    public static ArrayList cachedItems;
    /**
     * Holds the result of getDeviceId2 for the life of the process. An empty string means the id
     * has not been resolved yet, so the next call reads it from storage or derives it again.
     */
    public static String deviceId = "";
    public static final z7_2 castHelper = new z7_2();
    public static final a8_2 lockHolder = new a8_2();
    public static boolean pendingFlag = false;

    /**
     * Both constructors leave the object without state, so these seventeen instances differ only
     * by identity.
     */
    public static final w_2 firstInstance = new w_2();
    public static final w_2 secondInstance = new w_2();
    public static final w_2 thirdInstance = new w_2();
    public static final w_2 fourthInstance = new w_2();
    public static final w_2 fifthInstance = new w_2();
    public static final w_2 sixthInstance = new w_2();
    public static final w_2 seventhInstance = new w_2();
    public static final w_2 eighthInstance = new w_2();
    public static final w_2 ninthInstance = new w_2();
    public static final w_2 tenthInstance = new w_2();
    public static final w_2 eleventhInstance = new w_2();
    public static final w_2 twelfthInstance = new w_2();
    public static final w_2 thirteenthInstance = new w_2();
    public static final w_2 fourteenthInstance = new w_2();
    public static final w_2 fifteenthInstance = new w_2();
    public static final w_2 sixteenthInstance = new w_2();
    public static final w_2 seventeenthInstance = new w_2();
  
    /**
     * Each index of the array is significant: when an array like this is passed to
     * obtainStyledAttributes, entry i of the returned TypedArray holds the value of the attribute
     * at position i here.
     */
    public static final int[] castAttributes = {
            R.attr.castAdBreakMarkerColor, R.attr.castAdInProgressLabelTextAppearance, R.attr.castAdInProgressText, R.attr.castAdInProgressTextColor, R.attr.castAdLabelColor, R.attr.castAdLabelTextAppearance, R.attr.castAdLabelTextColor, R.attr.castButtonColor, R.attr.castClosedCaptionsButtonDrawable, R.attr.castControlButtons, R.attr.castDefaultAdPosterUrl, R.attr.castExpandedControllerLoadingIndicatorColor, R.attr.castForward30ButtonDrawable, R.attr.castLiveIndicatorColor, R.attr.castMuteToggleButtonDrawable, R.attr.castPauseButtonDrawable, R.attr.castPlayButtonDrawable, R.attr.castRewind30ButtonDrawable, R.attr.castSeekBarProgressAndThumbColor, R.attr.castSeekBarProgressDrawable, R.attr.castSeekBarSecondaryProgressColor, R.attr.castSeekBarThumbDrawable, R.attr.castSeekBarTooltipBackgroundColor, R.attr.castSeekBarUnseekableProgressColor, R.attr.castSkipNextButtonDrawable, R.attr.castSkipPreviousButtonDrawable, R.attr.castStopButtonDrawable
    };
  
    public static final int[] drawableAttributes = {
            android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration
    };


    public static final int[] idDrawableAttributes = {
            android.R.attr.id, android.R.attr.drawable
    };


    public static final int[] transitionAttributes = {
            android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId, android.R.attr.reversible
    };

    public w_2() {}

    /**
     * The argument is ignored; the object is the same as one made with the no-arg constructor.
     */
    public w_2(int variant) {}

    /**
     * Applies the banner settings from AppCache to the title and image of a recycled cell. When
     * there are no settings, nothing is touched, so the views keep whatever state the holder last
     * had.
     */
    public static void bindActivityBanner(Context context, BaseViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        ConfigEntity.VideoCornerMaker videoCornerMaker = AppCache.getVideoCornerMaker();
        if (videoCornerMaker != null) {
            String movie_show_bottom_title = videoCornerMaker.getMovie_show_bottom_title();
            TextView textView = (TextView) baseViewHolder.getView(com.videoapp.client.R.id.tv_activity_title);
            if (textView != null) {
                // The same alpha goes to both the title and the image, so they fade together.
                textView.setAlpha(videoCornerMaker.getAlpha());
            }
            String movie_show_bottom_color = videoCornerMaker.getMovie_show_bottom_color();
            // Color.parseColor throws IllegalArgumentException for text it cannot parse; a value
            // such as "#FF0000" parses cleanly.
            if (!TextUtils.isEmpty(movie_show_bottom_color) && textView != null) {
                textView.setTextColor(Color.parseColor(movie_show_bottom_color));
            }
            // An empty title hides the label without
            // clearing its text.
            if (TextUtils.isEmpty(movie_show_bottom_title)) {
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
            } else {
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                }
                if (textView != null) {
                    textView.setText(movie_show_bottom_title);
                }
            }
            String movie_show_bottom_img = videoCornerMaker.getMovie_show_bottom_img();
            ImageView imageView = (ImageView) baseViewHolder.getView(com.videoapp.client.R.id.iv_activity_image);
            if (imageView != null) {
                imageView.setAlpha(videoCornerMaker.getAlpha());
            }
            // Mirrors the title rule: an empty image URL hides the image, and a non-empty one
            // shows it and starts the load.
            if (TextUtils.isEmpty(movie_show_bottom_img)) {
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
            } else {
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                ImageUtils.ImageLoader.loadImageWithPlaceholder(imageView, movie_show_bottom_img, 8,
                        com.videoapp.client.R.drawable.default_image_oval, true);
            }
        }
    }

    /**
     * Collects one quirk object for each workaround that applies to this camera, and returns them
     * wrapped in order. A hardware level of 2 is INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY. A
     * LENS_FACING of 0 is LENS_FACING_FRONT and 1 is LENS_FACING_BACK.
     */
    public static j1_2 getCameraQuirks(q.r_2 cameraCharacteristicsCompat) {
        ArrayList arrayList = new ArrayList();
        Integer num = (Integer) cameraCharacteristicsCompat.a(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        boolean legacyOnApi21 = false;
        // A missing level is treated as not legacy, so none of the level-based quirks are added.
        if (num != null && num.intValue() == 2) {
            arrayList.add(new s.a_2(cameraCharacteristicsCompat));
        }
        Integer num2 = (Integer) cameraCharacteristicsCompat.a(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        // Needs both a legacy camera and API 21 exactly; a legacy camera on API 22 does not get
        // this quirk.
        if (num2 != null && num2.intValue() == 2 && 21 == Build.VERSION.SDK_INT) {
            legacyOnApi21 = true;
        }
        if (legacyOnApi21) {
            arrayList.add(new s.c_2());
        }
        // Device names are lowercased with Locale.US before the lookup, so the list entries must
        // be lowercase to match.
        if (s.v_2.a.contains(Build.DEVICE.toLowerCase(Locale.US))) {
            arrayList.add(new s.v_2());
        }
        Integer num3 = (Integer) cameraCharacteristicsCompat.a(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (num3 != null && num3.intValue() == 2) {
            arrayList.add(new s.e_2(cameraCharacteristicsCompat));
        }
        List<String> list = s.t_2.a;
        Locale locale = Locale.US;
        String upperCase = Build.MODEL.toUpperCase(locale);
        // Model names are uppercased here, so this list and the two after it are matched against
        // uppercase entries, and only for back cameras.
        if (s.t_2.a.contains(upperCase)
                && ((Integer) cameraCharacteristicsCompat.a(CameraCharacteristics.LENS_FACING)).intValue() == 1) {
            arrayList.add(new s.t_2());
        }
        List<String> list2 = s.f_2.a;
        String upperCase2 = Build.MODEL.toUpperCase(locale);
        if (s.f_2.a.contains(upperCase2)
                && ((Integer) cameraCharacteristicsCompat.a(CameraCharacteristics.LENS_FACING)).intValue() == 1) {
            arrayList.add(new s.f_2());
        }
        String brand = Build.BRAND;
        String model = Build.MODEL;
        // An exact, case-insensitive pair of brand and model; for example brand "Samsung" with
        // model "sm-g532f" matches.
        boolean brandQuirk = ("motorola".equalsIgnoreCase(brand) && "MotoG3".equalsIgnoreCase(model))
                || ("samsung".equalsIgnoreCase(brand) && "SM-G532F".equalsIgnoreCase(model))
                || ("samsung".equalsIgnoreCase(brand) && "SM-J700F".equalsIgnoreCase(model));
        if (brandQuirk) {
            arrayList.add(new e0_2());
        }
        List<String> list3 = s.p_2.a;
        String upperCase3 = Build.MODEL.toUpperCase(locale);
        if (s.p_2.a.contains(upperCase3)
                && ((Integer) cameraCharacteristicsCompat.a(CameraCharacteristics.LENS_FACING)).intValue() == 1) {
            arrayList.add(new s.p_2());
        }
        // Only Samsung devices below API 33, and only for the front camera (facing 0).
        if (brand.equalsIgnoreCase("SAMSUNG") && Build.VERSION.SDK_INT < 33) {
            Integer num7 = (Integer) cameraCharacteristicsCompat.a(CameraCharacteristics.LENS_FACING);
            int intValue = num7.intValue();
            boolean isFrontFacing = true;
            if (intValue != 0) {
                isFrontFacing = false;
            }
            if (isFrontFacing) {
                arrayList.add(new s.b_2());
            }
        }
        Integer num8 = (Integer) cameraCharacteristicsCompat.a(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (num8 != null && num8.intValue() == 2) {
            arrayList.add(new s.i_2());
        }
        Integer num9 = (Integer) cameraCharacteristicsCompat.a(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (num9 != null && num9.intValue() == 2) {
            arrayList.add(new x_2());
        }
        Integer num10 = (Integer) cameraCharacteristicsCompat.a(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (num10 != null && num10.intValue() == 2) {
            arrayList.add(new s.h_2());
        }
        List<String> list4 = s.r_2.a;
        String lowerCase = Build.MODEL.toLowerCase(locale);
        // Either condition adds the same quirk. A model in list b needs a front camera, while a
        // model in list a qualifies whatever its facing.
        boolean frontQuirk = s.r_2.b.contains(lowerCase)
                && ((Integer) cameraCharacteristicsCompat.a(CameraCharacteristics.LENS_FACING)).intValue() == 0;
        boolean modelListed = s.r_2.a.contains(Build.MODEL.toLowerCase(locale));
        if (frontQuirk || modelListed) {
            arrayList.add(new s.r_2());
        }
        List<String> list5 = s.u_2.a;
        String lowerCase2 = Build.MODEL.toLowerCase(locale);
        // These two checks lowercase the model; the first applies to back cameras and the second
        // to front cameras.
        if (s.u_2.a.contains(lowerCase2)
                && ((Integer) cameraCharacteristicsCompat.a(CameraCharacteristics.LENS_FACING)).intValue() == 1) {
            arrayList.add(new s.u_2());
        }
        List<String> list6 = s.q_2.a;
        String lowerCase3 = Build.MODEL.toLowerCase(locale);
        if (s.q_2.a.contains(lowerCase3)
                && ((Integer) cameraCharacteristicsCompat.a(CameraCharacteristics.LENS_FACING)).intValue() == 0) {
            arrayList.add(new s.q_2());
        }
        return new j1_2(arrayList);
    }

    // Stored id first, then MD5 of android id + serial, then a random fallback; the result is persisted.
    public static final String getDeviceId2() {
        // After the first call sets a non-empty id, it is returned without touching storage. There
        // is no lock, so two threads that start together may both derive an id.
        if (TextUtils.isEmpty(deviceId)) {
            if (TextUtils.isEmpty(deviceId)) {
                Context context = BaseApp.context;
                boolean empty = TextUtils.isEmpty(deviceId);
                String serial = "";
                if (empty) {
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    // The stored id lives in the "DeviceUtil" preferences under DEVICE_ID, and it
                    // is read first so the id stays stable across launches.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("DeviceUtil", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026l\", Context.MODE_PRIVATE)");
                    String string = sharedPreferences.getString("DEVICE_ID", "");
                    Intrinsics.checkNotNull(string);
                    deviceId = string;
                }
                if (TextUtils.isEmpty(deviceId)) {
                    String androidId = "";
                    try {
                        // Any failure leaves the piece empty, so a lookup that is refused just
                        // contributes nothing to the hash input.
                        androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                    } catch (Throwable ignored) {
                    }
                    try {
                        // From API 26 the serial comes from Build.getSerial, which throws
                        // SecurityException without the phone-state permission; the catch then
                        // leaves serial as "".
                        serial = Build.VERSION.SDK_INT >= 26 ? Build.getSerial() : Build.SERIAL;
                    } catch (Throwable ignored) {
                    }
                    String id = androidId + serial;
                    try {
                        // MD5 gives 16 bytes, which become 32 hex characters. Even an empty input
                        // hashes to a non-empty string, so the random fallback below runs only if
                        // the digest itself throws and the raw text is empty.
                        byte[] digest = MessageDigest.getInstance("MD5").digest(id.getBytes());
                        StringBuilder sb2 = new StringBuilder();
                        for (int index = 0; index < digest.length; index++) {
                            String hexString = Integer.toHexString(digest[index] & 0xff);
                            // Pads single-digit bytes: 0x0a gives "a", which is written as "0a",
                            // so each byte is always two characters.
                            if (hexString.length() < 2) {
                                sb2.append(0);
                            }
                            sb2.append(hexString);
                        }
                        id = sb2.toString();
                    } catch (Throwable ignored) {
                    }
                    Intrinsics.checkNotNullExpressionValue(id, "getDeviceId(context)");
                    deviceId = id;
                }
                if (TextUtils.isEmpty(deviceId)) {
                    // The last resort mixes a random UUID with the context hash, so this id
                    // differs on every fresh derivation until it is saved.
                    String umengMD5 = HelperUtils.getUmengMD5("" + UUID.randomUUID() + context.hashCode());
                    Intrinsics.checkNotNullExpressionValue(umengMD5, "getUmengMD5(\"${UUID.rand\u2026)}${context.hashCode()}\")");
                    deviceId = umengMD5;
                }
                Intrinsics.checkNotNullExpressionValue(context, "context");
                SharedPreferences sharedPreferences = context.getSharedPreferences("DeviceUtil", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026l\", Context.MODE_PRIVATE)");
                // commit writes synchronously. This also runs when the id was just read from
                // storage, writing the same value back.
                sharedPreferences.edit().putString("DEVICE_ID", deviceId).commit();
            }
            deviceId = deviceId;
        }
        return deviceId;
    }

    /**
     * Opposite-facing example: source 90 and dest 270 give (90 − 270 + 360) % 360 = 180.
     * Same-facing example: (90 + 270) % 360 = 0. With both inputs in [0, 360), the result stays in
     * that range.
     */
    public static int getRelativeImageRotation(int destRotationDegrees, int sourceRotationDegrees, boolean isOppositeFacing) {
        int rotation;
        if (isOppositeFacing) {
            rotation = (sourceRotationDegrees - destRotationDegrees) + 360;
        } else {
            rotation = sourceRotationDegrees + destRotationDegrees;
        }
        int result = rotation % 360;
        // The message is built only when z0_2.e returns true for this tag, which avoids formatting
        // it on every call.
        if (z0_2.e("CameraOrientationUtil")) {
            z0_2.a("CameraOrientationUtil",
                    String.format("getRelativeImageRotation: destRotationDegrees=%s, sourceRotationDegrees=%s, isOppositeFacing=%s, result=%s",
                    Integer.valueOf(destRotationDegrees), Integer.valueOf(sourceRotationDegrees),
                    Boolean.valueOf(isOppositeFacing), Integer.valueOf(result)));
        }
        return result;
    }

    /**
     * Maps the Surface.ROTATION_0 to ROTATION_270 codes (0 to 3) to degrees; for example, 2 gives
     * 180. Any other value throws rather than guessing.
     */
    public static int getRotationDegrees(int rotation) {
        if (rotation == 0) {
            return 0;
        }
        if (rotation == 1) {
            return 90;
        }
        if (rotation == 2) {
            return 180;
        }
        if (rotation == 3) {
            return 270;
        }
        throw new IllegalArgumentException("Unsupported surface rotation: " + rotation);
    }

    /**
     * When data reports no failure, shows a dialog confirming the submission whose confirm button
     * opens the works record for the given type. On failure, shows an insufficient-balance dialog
     * whose confirm button leads to recharge for the type and id. The dismiss listener is attached
     * only on the success path.
     */
    public static void showSubmitResultDialog(FragmentActivity activity, StatusBean data, long remainingCount, String id, int type, DialogInterface.OnDismissListener dismissListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(id, "id");
        TipsDialog dialog;
      
        if (!data.isFail()) {
            dialog = new TipsDialog(activity, true, false);
            dialog.setTitleText("已提交，请耐心等待");
            dialog.setContentText("点击作品记录查看情况");
            dialog.setCancelText("知道了");
            dialog.setConfirmText("作品记录");
            // The remaining free count line appears only for positive counts; for example, 3 gives
            // "剩余免费次数3次". Zero or a negative count leaves the description in its default state.
            if (remainingCount > 0) {
                String format;
              
                format = "剩余免费次数" + remainingCount + "次";
                Intrinsics.checkNotNullParameter(format, "text");
                TextView textView = dialog.tvDesc;
                // tvDesc must already be set up by TipsDialog; if it is still null, this throws an
                // uninitialized-property error instead of failing silently.
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvDesc");
                    throw null;
                }
                textView.setText(format);
                View descView = dialog.tvDesc;
                if (descView != null) {
                    descView.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvDesc");
                    throw null;
                }
            }
            dialog.dismissListener = dismissListener;
            dialog.confirmListener = new WorksRecordClickListener(activity, type);
        } else {
            dialog = new TipsDialog(activity, true, false);
            dialog.setContentText("当前余额不足，充值后试试吧");
            dialog.setCancelText("知道了");
            dialog.setConfirmText("去充值");
            dialog.confirmListener = new RechargeClickListener(type, id);
        }
        dialog.show();
    }

    /**
     * A status of exactly "0" greys out, disables and hides both views. Any other status,
     * including null, enables and shows them, and the icon reflects whether the movie is already
     * downloaded. Each view may be null and is then skipped.
     */
    public static void updateDownloadButton(String movieId, String status, ImageView downloadImageView, TextView downloadTextView) {
        if (Intrinsics.areEqual("0", status)) {
            if (downloadImageView != null) {
                downloadImageView.setImageResource(com.videoapp.client.R.drawable.download_nopress);
            }
            if (downloadImageView != null) {
                // The grey tint is set only in this branch; the other branch does not clear a
                // color filter.
                downloadImageView.setColorFilter(androidx.core.content.ContextCompat.getColor(downloadImageView.getContext(),
                        com.videoapp.client.R.color.txt_color_2));
            }
            if (downloadTextView != null) {
                downloadTextView.setTextColor(androidx.core.content.ContextCompat.getColor(downloadTextView.getContext(),
                        com.videoapp.client.R.color.txt_color_2));
            }

            if (downloadImageView != null) {
                downloadImageView.setEnabled(false);
            }
            if (downloadTextView != null) {
                downloadTextView.setEnabled(false);
            }
            if (downloadImageView != null) {
                downloadImageView.setVisibility(View.INVISIBLE);
            }
            if (downloadTextView != null) {
                downloadTextView.setVisibility(View.INVISIBLE);
            }
        } else {
            if (downloadTextView != null) {
                downloadTextView.setTextColor(androidx.core.content.ContextCompat.getColor(downloadTextView.getContext(),
                        com.videoapp.client.R.color.txt_color_2));
            }
            // The icon choice rests on DownloadHelper.isDownloaded for this movie id, so the
            // pressed icon marks a finished download.
            if (DownloadHelper.isDownloaded(movieId)) {
                if (downloadImageView != null) {
                    downloadImageView.setImageResource(com.videoapp.client.R.drawable.download_press);
                }
            } else {
                if (downloadImageView != null) {
                    downloadImageView.setImageResource(com.videoapp.client.R.drawable.download_nopress);
                }
            }

            if (downloadImageView != null) {
                downloadImageView.setEnabled(true);
            }
            if (downloadTextView != null) {
                downloadTextView.setEnabled(true);
            }
            if (downloadImageView != null) {
                downloadImageView.setVisibility(View.VISIBLE);
            }
            if (downloadTextView != null) {
                downloadTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Any exception while setting the title or cover is swallowed, so one bad item cannot stop the
     * banner from being bound after it.
     */
    public static void bindMovieItem(Context context, BaseViewHolder baseViewHolder, Movies movies, boolean verticalCover) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(movies, "item");
        try {
            ViewUtils.setTitleText((TextView) baseViewHolder.getView(com.videoapp.client.R.id.tv_mv_title), movies.getTitle());
            bindMovieCover(context, baseViewHolder, movies, verticalCover);
        } catch (Exception ignored) {
        }
        bindActivityBanner(context, baseViewHolder);
    }

    public static void bindMovieCover(Context context, BaseViewHolder baseViewHolder, Movies movies, boolean verticalCover) {
        ImageView imageView = (ImageView) baseViewHolder.getView(com.videoapp.client.R.id.iv_cover);
        // setGone is passed true when a duration is present (and the text is set), and false when
        // it is empty.
        if (!TextUtils.isEmpty(movies.getDuration())) {
            baseViewHolder.setGone(com.videoapp.client.R.id.tvNum, true);
            baseViewHolder.setText(com.videoapp.client.R.id.tvNum, movies.getDuration());
        } else {
            baseViewHolder.setGone(com.videoapp.client.R.id.tvNum, false);
        }
        // The cover view is tagged with the movie id so later code can tell which item a recycled
        // view shows.
        baseViewHolder.setTag(com.videoapp.client.R.id.iv_cover, movies.getId());
        imageView.setVisibility(View.VISIBLE);
        ImageUtils.ImageLoader.loadImage(imageView, verticalCover ? movies.getCover_vertical() : movies.getCover());
        // A null price is replaced in the item itself with "", so the non-null check below passes
        // and the item keeps the empty value.
        if (movies.getPrice() == null) {
            movies.setPrice("");
        }
        String price = movies.getPrice();
        Intrinsics.checkNotNullExpressionValue(price, "item.price");
        PriceHelper.bindPrice(baseViewHolder, context, price, movies.getType(), movies.getIs_buy());
    }

    public static void logDebug(String tag, String msg, Object param) {
        // Formats msg with a single argument and logs under a prefixed tag; for example, tag
        // "Uploader" logs as "TransportRuntime.Uploader".
        Log.d(transportTag(tag), String.format(msg, param));
    }

    public static String transportTag(String tag) {
        return "TransportRuntime.".concat(tag);
    }

    /**
     * Decodes percent escapes and '+' as UTF-8, so "a%20b+c" becomes "a b c". UTF-8 is always
     * supported, so the checked exception is rewrapped as unchecked.
     */
    public static String decodeUrl(String url) {
        try {
            return URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Error decoding url", e);
        }
    }

    public static z.a_2 getCoreInstance() {
        // The first caller creates the instance under the class lock; the second null check keeps
        // a thread that waited on the lock from creating another one. Later calls skip the lock
        // and return the stored instance.
        if (z.a_2.a == null) {
            synchronized (z.a_2.class) {
                if (z.a_2.a == null) {
                    z.a_2.a = new z.a_2();
                }
            }
        }
        return z.a_2.a;
    }

    public static executors.InlineExecutor j() {
        // Returns the same object as getCoreInstance, viewed as an InlineExecutor.
        return getCoreInstance();
    }

    public static z.c_2 getExecutorInstance() {
        if (z.c_2.b == null) {
            synchronized (z.c_2.class) {
                if (z.c_2.b == null) {
                    z.c_2.b = new z.c_2();
                }
            }
        }
        return z.c_2.b;
    }

    public static z.d getClockInstance() {
        if (z.d.b == null) {
            synchronized (z.d.class) {
                if (z.d.b == null) {
                    z.d.b = new z.d();
                }
            }
        }
        return z.d.b;
    }

    public static z.b_2 getMainThreadExecutor() {
        if (z.e_2.a == null) {
            synchronized (z.e_2.class) {
                if (z.e_2.a == null) {
                    // The executor wraps a Handler on the main Looper, so the work it is given is
                    // posted to the main thread; the instance is stored in z.e_2.a.
                    z.e_2.a = new z.b_2(new Handler(Looper.getMainLooper()));
                }
            }
        }
        return z.e_2.a;
    }

    // Copies the hint of the nearest hint-providing parent into the editor info.
    public static void fillHintFromParent(View view, EditorInfo info, InputConnection connection) {
        // Does nothing without an input connection, or when the editor already has a hint. The
        // walk up the parents stops at the first non-View parent, such as the view root.
        if (connection != null && info.hintText == null) {
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                if (parent instanceof WithHint) {
                    info.hintText = ((WithHint) parent).getHint();
                    return;
                }
            }
            return;
        }
    }

    public static float clampFloat(float value, float min, float max) {
        // Examples: (5, 0, 3) gives 3 and (−1, 0, 3) gives 0. A NaN value fails both comparisons
        // and is returned unchanged. If min is greater than max, any value below min returns min.
        return value < min ? min : value > max ? max : value;
    }

    public static int clampInt(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    /**
     * Appends "null", or the class name, '{' and the identity hash in hex, for example
     * "Foo{1b6d3586"; the brace is left open.
     */
    public static void appendObjectSummary(StringBuilder sb2, Object obj) {
        String str;
        if (obj == null) {
            str = "null";
        } else {
            String simpleName = obj.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the name after the last '.' is used
            // instead; for example, "com.x.Foo$1" gives "Foo$1".
            if (simpleName.length() <= 0) {
                String name = obj.getClass().getName();
                int lastIndexOf = name.lastIndexOf('.');
                if (lastIndexOf > 0) {
                    simpleName = name.substring(lastIndexOf + 1);
                } else {
                    simpleName = name;
                }
            }
            sb2.append(simpleName);
            sb2.append('{');
            str = Integer.toHexString(System.identityHashCode(obj));
        }
        sb2.append(str);
    }

    /**
     * For a map with a → "1" and b → null, writes {"a":"1","b":null}, with keys in HashMap
     * iteration order. An empty map gives "{}".
     */
    public static void appendJsonMap(StringBuilder sb2, HashMap<String, String> hashMap) {
        // Keys and values are written between quotes exactly as they are, without escaping.
        sb2.append("{");
        boolean first = true;
        for (String str : hashMap.keySet()) {
            if (!first) {
                sb2.append(",");
            }
            String str2 = hashMap.get(str);
            sb2.append("\"");
            sb2.append(str);
            sb2.append("\":");
            if (str2 == null) {
                sb2.append("null");
            } else {
                sb2.append("\"");
                sb2.append(str2);
                sb2.append("\"");
            }
            first = false;
        }
        sb2.append("}");
    }

    // ASCII-only upper-casing; returns the same instance when there is no lowercase letter.
    public static String capitalizeLetters(String input) {
        int length = input.length();
        for (int index = 0; index < length; index++) {
            char charAt = input.charAt(index);
            // Copying starts only at the first lowercase letter, so a string with none costs no
            // allocation.
            if (charAt >= 'a' && charAt <= 'z') {
                char[] charArray = input.toCharArray();
                while (index < length) {
                    char current = charArray[index];
                    if (current >= 'a' && current <= 'z') {
                        // XOR with ' ' (0x20) clears the ASCII case bit: 'a' (0x61) becomes 'A'
                        // (0x41). For example, "abC1" becomes "ABC1", and non-ASCII letters are
                        // left alone.
                        charArray[index] = (char) (current ^ ' ');
                    }
                    index++;
                }
                return String.valueOf(charArray);
            }
        }
        return input;
    }

    @Override
    public void d(m5.a_2.e_2 client, Object source) {
        p5.a_2 baseClient = (j0_2) client;
        i6.e_2 completionSource = (i6.e_2) source;
        j5.b_2 constant = d5.u_2.F;
        ((j5.g_2) baseClient.w()).b1();
        completionSource.b(null);
    }

    @Override
    public Object construct() {
        return new ArrayDeque<>();
    }
}
