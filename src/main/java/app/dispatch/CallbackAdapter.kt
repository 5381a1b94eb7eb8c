package app.dispatch

import android.animation.ValueAnimator
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.Bundleable
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Rating
import androidx.media3.common.Timeline
import androidx.media3.common.VideoSize
import androidx.media3.common.util.Consumer
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.image.BitmapFactoryImageDecoder
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.trackselection.TrackSelector
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.flv.FlvExtractor
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.wav.WavExtractor
import app.image.ImageLoader
import camera.util.ViewTransform
import com.google.android.material.textfield.TextInputLayout
import com.ralrenia.cache.bean.Advertisment
import com.media.app.R
import com.stx.xhb.xbanner.XBanner
import transport.TransportStore
import java.lang.reflect.Constructor

/**
 * Single implementation of many callback interfaces; [kind] selects the behaviour where it differs.
 */
class CallbackAdapter(val kind: Int) : TrackSelector.InvalidationListener,
    DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
    ExtractorsFactory,
    TransportStore.CursorTransform,
    com.google.android.material.internal.h_2.a_2,
    BitmapFactoryImageDecoder.BitmapDecoder,
    ViewTransform,
    XBanner.c_2,
    Bundleable.Creator<Bundleable>,
    Consumer<Any?>,
    TextInputLayout.e_2 {
    override fun onTrackSelectionsInvalidated() {
        DownloadHelper.b()
    }

    override fun getConstructor(): Constructor<*>? {
        return DefaultExtractorsFactory.a()
    }

    /**
     * Kind 13 gives the FLV extractor, 14 fragmented MP4, and every other kind WAV.
     */
    override fun createExtractors(): Array<Extractor> {
        return when (kind) {
            13 -> {
                FlvExtractor.a()
            }

            14 -> {
                FragmentedMp4Extractor.a()
            }

            else -> {
                WavExtractor.a()
            }
        }
    }


    override fun apply(o: Any?): Any? {
        // Kind 0 ignores the input and always returns false.
        return when (kind) {
            0 -> {
                false
            }

            else -> {
                // Other kinds expect an SQLiteDatabase. The query lists each transport context
                // that has at least one event, with duplicates removed.
                val db = o as SQLiteDatabase
                return TransportStore.withCursor(
                    db.rawQuery(
                        "SELECT distinct t._id, "
                                + "t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e"
                                + " WHERE e.context_id = t._id",
                        arrayOf<String>()
                    ),
                    CursorMapper(12)
                ) as List<*>
            }
        }
    }

    /**
     * The entity must be an Advertisment and the view must contain iv_ads.
     */
    override fun d(entity: Any?, view: View) {
        val imageView = view.findViewById<ImageView>(R.id.iv_ads)
        ImageLoader.loadImage(imageView, (entity as Advertisment).pic)
    }

    override fun a(animation: ValueAnimator?, animatedView: View?) {
        // The animated value must be a Float. It is applied to both axes, so scaling stays
        // uniform.
        val value = animation!!.animatedValue as Float
        animatedView!!.scaleX = value
        animatedView.scaleY = value
    }

    override fun accept(t: Any?) {
        (t as DrmSessionEventListener.EventDispatcher).drmKeysRemoved()
    }

    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        // Every kind takes the same call here.
        when (kind) {
            13 -> {
                return androidx.media3.extractor.c_2.a(this, uri, responseHeaders)
            }

            14 -> {
                return androidx.media3.extractor.c_2.a(this, uri, responseHeaders)
            }

            else -> {
                return androidx.media3.extractor.c_2.a(this, uri, responseHeaders)
            }
        }
    }

    override fun decode(data: ByteArray?, length: Int): Bitmap? {
        return BitmapFactoryImageDecoder.Factory.a(length, data)
    }

    override fun fromBundle(bundle: Bundle): Bundleable? {
        // Kinds 1 to 7 map to the types below. Any other kind, including 0, 13 and 14, restores an
        // ExoPlaybackException.
        when (kind) {
            1 -> {
                return AdPlaybackState.AdGroup.a(bundle)
            }

            2 -> {
                return DeviceInfo.a(bundle)
            }

            3 -> {
                return MediaItem.DrmConfiguration.a(bundle)
            }

            4 -> {
                return MediaMetadata.a(bundle)
            }

            5 -> {
                return Rating.a(bundle)
            }

            6 -> {
                return Timeline.Window.a(bundle)
            }

            7 -> {
                return VideoSize.a(bundle)
            }

            else ->
                return ExoPlaybackException.a(bundle)
        }
    }

    override fun onRendererCapabilitiesChanged(renderer: Renderer?) {
        androidx.media3.exoplayer.trackselection.l_2.a(this, renderer)
    }
}
