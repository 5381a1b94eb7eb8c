/*
 * Collects unrelated media, storage, image and view callbacks into one class, with the integer
 * kind picking a variant where behaviour differs. The variants are which container's extractors
 * are built, which media3 type a bundle is restored into, and whether apply runs a database query
 * or returns false. Because kind is fixed at construction, each instance keeps the same variant
 * for its whole life. Most methods ignore kind entirely, and the same object can serve as an
 * extractor factory, bitmap decoder, banner loader, scale animator or event consumer.
 */
package app.dispatch

import android.animation.ValueAnimator
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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
import androidx.media3.exoplayer.trackselection.TrackSelector
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.flv.FlvExtractor
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.wav.WavExtractor
import app.image.ImageLoader
import camera.util.ViewTransform
import com.ralrenia.cache.bean.Advertisment
import com.media.app.R
import com.stx.xhb.xbanner.XBanner
import transport.TransportStore
import java.lang.reflect.Constructor

/**
 * Single implementation of many callback interfaces; [kind] selects the behaviour where it differs.
 */
open class CallbackAdapter(val kind: Int) : TrackSelector.InvalidationListener,
    ExtractorsFactory,
    TransportStore.CursorTransform,
    com.google.android.material.internal.h_2.a_2,
    BitmapFactoryImageDecoder.BitmapDecoder,
    ViewTransform,
    XBanner.XBannerAdapter,
    Bundleable.Creator<Any>,
    Consumer<Any?> {
    override fun onTrackSelectionsInvalidated() {
    }

    /**
     * Loads the FLAC extractor class by name, so this throws ClassNotFoundException when that
     * class is absent. asSubclass throws ClassCastException if the class is not an Extractor. The
     * returned constructor takes one primitive int.
     */
    fun getConstructor(): Constructor<*>? {
        return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor::class.java).getConstructor(Int::class.javaPrimitiveType)
    }

    /**
     * Kind 13 yields FLV extractors and 14 fragmented MP4 extractors; every other kind, including
     * 0, falls back to WAV.
     */
    override fun createExtractors(): Array<Extractor> {
        return when (kind) {
            13 -> {
                FlvExtractor.FACTORY.createExtractors()
            }

            14 -> {
                FragmentedMp4Extractor.FACTORY.createExtractors()
            }

            else -> {
                WavExtractor.FACTORY.createExtractors()
            }
        }
    }


    /**
     * Kind 0 returns false without looking at o. Any other kind requires o to be an open
     * SQLiteDatabase and returns the mapped rows as a list.
     */
    override fun apply(o: Any?): Any? {
        return when (kind) {
            0 -> {
                false
            }

            else -> {
                val db = o as SQLiteDatabase
                // The join keeps only transport contexts referenced by at least one event.
                // DISTINCT collapses a context with many events into a single row, and each row is
                // converted by CursorMapper(12).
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
     * Expects entity to be an Advertisment and view to contain an iv_ads ImageView; the pic value
     * is handed to ImageLoader unchanged.
     */
    override fun loadBanner(banner: XBanner?, entity: Any?, view: View, position: Int) {
        val imageView = view.findViewById<ImageView>(R.id.iv_ads)
        ImageLoader.loadImage(imageView, (entity as Advertisment).pic)
    }

    /**
     * Applies the current animated value as a uniform scale on both axes, so 0.5 halves the drawn
     * width and height. The value must be a Float, and both arguments must be non-null or the !!
     * throws.
     */
    override fun a(animation: ValueAnimator?, animatedView: View?) {
        val value = animation!!.animatedValue as Float
        animatedView!!.scaleX = value
        animatedView.scaleY = value
    }

    /**
     * Ignores kind and treats every consumed object as a DRM event dispatcher, firing its
     * keys-removed event.
     */
    override fun accept(t: Any) {
        (t as DrmSessionEventListener.EventDispatcher).drmKeysRemoved()
    }

    /**
     * The URI and response headers are never read. Every branch returns what the no-argument
     * createExtractors gives for this kind.
     */
    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        when (kind) {
            13 -> {
                return createExtractors()
            }

            14 -> {
                return createExtractors()
            }

            else -> {
                return createExtractors()
            }
        }
    }

    /**
     * Decodes bytes from index 0 up to length, so any bytes of data beyond length are ignored.
     */
    override fun decode(data: ByteArray, length: Int): Bitmap {
        return BitmapFactory.decodeByteArray(data, 0, length)
    }

    /**
     * Kinds 1 to 7 each restore a different media3 type. Kind 0 and every kind above 7 restore an
     * ExoPlaybackException.
     */
    override fun fromBundle(bundle: Bundle): Any {
        when (kind) {
            1 -> {
                return AdPlaybackState.AdGroup.fromBundle(bundle)
            }

            2 -> {
                return DeviceInfo.fromBundle(bundle)
            }

            3 -> {
                return MediaItem.DrmConfiguration.fromBundle(bundle)
            }

            4 -> {
                return MediaMetadata.fromBundle(bundle)
            }

            5 -> {
                return Rating.fromBundle(bundle)
            }

            6 -> {
                return Timeline.Window.fromBundle(bundle)
            }

            7 -> {
                return VideoSize.fromBundle(bundle)
            }

            else ->
                return ExoPlaybackException.fromBundle(bundle)
        }
    }

    /**
     * Only forwards to the interface's default implementation.
     */
    override fun onRendererCapabilitiesChanged(renderer: Renderer) {
        super.onRendererCapabilitiesChanged(renderer)
    }
}
