/*
 * Provides stateless implementations of many media, shape, dialog and animation callback
 * interfaces, and most of them pass straight through to a library default or factory. Only
 * transform and fromBundle read kind to choose what to return, and every other method behaves the
 * same for any kind. No method keeps state between calls, so one instance can serve any number of
 * callers.
 */
package app.dispatch;

import android.animation.ValueAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Bundleable;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PercentageRating;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.ts.Ac3Extractor;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;

import callback.CallbackHub;
import dialog.ConfirmDialog;
import function.ViewTransform;
import router.Router;
import task.SuccessListener;

/**
 * Stateless callback object; {@code kind} selects which body runs where one interface is shared by several uses.
 */
public final class MultiAdapter implements ViewTransform, CaptureSession.StateHolder.Listener, Bundleable.Creator, ListenerSet.Event, CacheKeyFactory, Consumer, Id3Decoder.FramePredicate, ExtractorsFactory, ShapeAppearanceModel.CornerSizeUnaryOperator, com.google.android.material.internal.h_2.a_2, SuccessListener, ConfirmDialog.Listener, CallbackHub.Listener {
    /**
     * Other uses may pass any value, since only transform and fromBundle read it.
     */
    public MultiAdapter(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public void a(final ValueAnimator valueAnimator, final View view) {
        // The animator must produce Float values, because each animated value is unboxed straight
        // into the view's horizontal offset.
        view.setTranslationX((Float)valueAnimator.getAnimatedValue());
    }
    
    @Override
    public Object transform(final Object o) {
        // Kind 0 maps a Void result to Boolean.TRUE; kind 3 discards a list and every other kind
        // discards a Void, and both yield null.
        switch (this.kind) {
            case 0: {
                final Void v = (Void)o;
                return Boolean.TRUE;
            }
            case 3: {
                final List list = (List)o;
                return null;
            }
            default: {
                final Void v = (Void)o;
                return null;
            }
        }
    }
    
    @Override
    public CornerSize apply(CornerSize cornerSize) {
        // Only absolute sizes are wrapped, in a ClampedCornerSize built from the same size;
        // relative and other sizes pass through unchanged.
        if (cornerSize instanceof AbsoluteCornerSize) {
            cornerSize = new ClampedCornerSize(((AbsoluteCornerSize)cornerSize).getCornerSize());
        }
        return cornerSize;
    }
    
    @Override
    public void onConfirm() {
        // Confirming sends the user to the /app/login route.
        Router.navigate("/app/login");
    }
    
    @Override
    public void onSuccess() {
    }
    
    @Override
    public boolean evaluate(final int n, final int n2, final int n3, final int n4, final int n5) {
        // Delegates to the library's NO_FRAMES_PREDICATE with the same five arguments.
        return Id3Decoder.NO_FRAMES_PREDICATE.evaluate(n, n2, n3, n4, n5);
    }
    
    @Override
    public Object fromBundle(final Bundle bundle) {
        // Kinds 5, 6, 7, 8, 10 and 11 each pick a type; kind 9 and any other value fall to
        // TrackGroupArray, so a wrong kind still decodes the bundle as a TrackGroupArray.
        switch (this.kind) {
            case 5:
                return AudioAttributes.fromBundle(bundle);
            case 6:
                return Format.fromBundle(bundle);
            case 7:
                return MediaItem.LiveConfiguration.fromBundle(bundle);
            case 8:
                return PercentageRating.fromBundle(bundle);
            case 10:
                return TrackGroup.fromBundle(bundle);
            case 11:
                return Cue.fromBundle(bundle);
            default:
                return TrackGroupArray.fromBundle(bundle);
        }
    }
    
    @Override
    public String buildCacheKey(final DataSpec dataSpec) {
        return CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec);
    }
    
    @Override
    public Extractor[] createExtractors() {
        return Ac3Extractor.FACTORY.createExtractors();
    }
    
    @Override
    public Extractor[] createExtractors(final Uri uri, final Map map) {
        // The URI and response headers are ignored, so every source gets the same AC-3 extractor
        // set.
        return createExtractors();
    }
    
    /**
     * Used as a ListenerSet event: each listener passed in is told the first frame was rendered.
     */
    @Override
    public void invoke(final Object o) {
        ((Player.Listener)o).onRenderedFirstFrame();
    }
    
    /**
     * Each dispatcher passed in reports that DRM keys were loaded.
     */
    @Override
    public void accept(final Object o) {
        ((DrmSessionEventListener.EventDispatcher)o).drmKeysLoaded();
    }
    
    public Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // Loads the MIDI extractor by name; ClassNotFoundException is thrown when that class is
        // absent, and ClassCastException when it is not an Extractor.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor();
    }
    
    /**
     * Read only by transform and fromBundle.
     */
    public final int kind;
}
