/*
 * Carries one of many unrelated deferred actions as a Runnable: type chooses the action, and
 * target and arg are cast to whatever that action needs, so a mismatched pairing fails with
 * ClassCastException when run. The largest branches do two things. One saves a captured image to a
 * stream, a file or a media store entry and then reports the outcome. The other drains an audio
 * encoder into a muxer shared with video until recording stops, then stops the recorder and
 * encoder. Other branches forward camera and media3 events to their callbacks, configure pagers
 * and bottom sheets, or preload thumbnails. Any type without its own branch, including 11, takes
 * the final width-adjusting branch.
 */
package app.dispatch

import android.text.TextUtils
import android.view.View
import app.image.ImageLoadListener
import app.ui.dialog.StarInfoDialog
import app.ui.face.PageChangeListener
import app.ui.face.PagerAdapter
import app.ui.widget.WidthAdjuster
import com.ralrenia.cache.bean.ImageModel
import com.ralrenia.cache.bean.ShortVideoBean
import com.ralrenia.cache.ui.ai.main.face.AIFaceItemsFragment
import com.ralrenia.cache.ui.page.shortVideo.ShortVideoFragment
import com.media.app.R
import com.bumptech.glide.Glide
import imagecache.CachePolicy

/**
 * Runnable that performs one of several actions on [target] and [arg], chosen by [type].
 */
class DispatchRunnable(
    val target: Any?,
    val type: Int,
    val arg: Any?,
) : Runnable {

    /**
     * Each branch casts target and arg on entry. Those casts, not this dispatcher, check that the
     * runnable was built with matching objects.
     */
    override fun run() {
        when (type) {
            0 -> (target as camera.impl.Handler2).handle(arg as camera.impl.Event)

            // Types 1 to 3 unwrap the holder's inner callback and forward the camera2 session,
            // device or camera id to it.
            1 -> (target as camera.session.CameraSessionHolder.SessionStateCallback).callback.onConfigureFailed(arg as android.hardware.camera2.CameraCaptureSession)

            2 -> (target as camera.session.CameraDeviceHolder.DeviceStateCallback).callback.onClosed(arg as android.hardware.camera2.CameraDevice)

            3 -> (target as camera.session.CameraManagerHolder.AvailabilityCallback).callback.onCameraUnavailable(arg as String)

            4 -> {
                // Here arg is the listener and target the pipeline it is told about, the reverse
                // of types 1 to 3.
                val pipeline = target as camera.pipeline.Pipeline
                (arg as camera.impl.ImageListenerHolder.ImageListener).onUpdate(pipeline)
            }

            5 -> {
                val processor = target as camera.pipeline.ImageProcessorPipeline
                var closed: Boolean
                // The closed flag is read under the lock before the image is touched. Processing
                // is still cleared and maybeClose called on both paths, so a processor closed
                // meanwhile gets its close attempt after this frame.
                synchronized(processor.lock) { closed = processor.closed }
                if (!closed) {
                    val imageProxy = arg as camera.pipeline.ImageProxy
                    val imgSize: android.util.Size =
                        android.util.Size(imageProxy.getWidth(), imageProxy.getHeight())
                    val bundle = processor.captureBundle!!
                    val tagBundle = bundle.getTagBundle()
                    // Only the first key of the tag bundle becomes the request id. An empty tag
                    // bundle makes next() throw NoSuchElementException.
                    val id: String =
                        tagBundle.listKeys().iterator().next() as String
                    val bundleId: Int = tagBundle.getTag(id) as Int
                    val cropImageProxy: camera.pipeline.CropImageProxy =
                        camera.pipeline.CropImageProxy(imageProxy, imgSize, processor.captureBundle!!)
                    processor.captureBundle = null
                    val request = camera.pipeline.ProcessingRequest(java.util.Collections.singletonList(bundleId), id)
                    request.addImage(cropImageProxy)
                    // Processing failures are logged and swallowed, so the processing flag below
                    // is still reset.
                    try {
                        processor.captureProcessor.process(request)
                    } catch (e: Exception) {
                        camera.pipeline.Logger.e("CaptureProcessorPipeline", "Post processing image failed! " + e.message)
                    }
                }
                synchronized(processor.lock) { processor.processing = false }
                processor.maybeClose()
            }

            6 -> (target as camera.pipeline.ImageSaverHolder.SaveListener).callback.onImage(arg as camera.pipeline.ImageProxy)

            7 -> {
                val saver = target as camera.pipeline.ImageSaver
                val dest = arg as java.io.File
                // err starts as FILE_IO_FAILED and each path below overwrites it; null after the
                // try means success.
                var err: camera.pipeline.ImageSaver.SaveError? = camera.pipeline.ImageSaver.SaveError.FILE_IO_FAILED
                var msg: String? = null
                var exception: Exception? = null
                var outputUri: android.net.Uri? = null
                try {
                    val req = saver.outputOptions
                    val contentUri = req.contentUri
                    val resolver = req.contentResolver
                    val values = req.contentValues
                    // Without all three of content URI, resolver and values, an output stream wins
                    // over an output file. With neither, the save counts as successful with a null
                    // output URI.
                    if (contentUri == null || resolver == null || values == null) {
                        val stream = req.outputStream
                        if (stream != null) {
                            camera.pipeline.ImageSaver.copyToStream(dest, stream)
                            err = null
                            msg = null
                            exception = null
                        } else {
                            val outFile = req.file
                            if (outFile != null) {
                                // Any existing file at the target is removed before the rename.
                                // The file URI is recorded even when the rename fails, but the
                                // error path then ignores it.
                                if (outFile.exists()) outFile.delete()
                                val ok = dest.renameTo(outFile)
                                if (!ok) {
                                    err = camera.pipeline.ImageSaver.SaveError.FILE_IO_FAILED
                                    msg = "Failed to rename file."
                                    exception = null
                                } else {
                                    err = null
                                    msg = null
                                    exception = null
                                }
                                outputUri = android.net.Uri.fromFile(outFile)
                            } else {
                                err = null
                                msg = null
                                exception = null
                            }
                        }
                    } else {
                        val copy = android.content.ContentValues(values)
                        // From Android Q the row is inserted with is_pending set to 1 on a copy,
                        // so the caller's ContentValues stay unchanged.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                            copy.put("is_pending", 1)
                        }
                        val outputMediaUri = resolver.insert(contentUri, copy)
                        if (outputMediaUri == null) {
                            err = camera.pipeline.ImageSaver.SaveError.FILE_IO_FAILED
                            msg = "Failed to insert URI."
                            exception = null
                        } else {
                            val ok = saver.copyToUri(dest, outputMediaUri)
                            if (!ok) {
                                err = camera.pipeline.ImageSaver.SaveError.FILE_IO_FAILED
                                msg = "Failed to save to URI."
                                exception = null
                            } else {
                                err = null
                                msg = null
                                exception = null
                            }
                            // markSaved runs whether or not the copy succeeded, as long as the
                            // insert produced a URI.
                            saver.markSaved(outputMediaUri)
                            outputUri = outputMediaUri
                        }
                    }
                } catch (e: java.io.IOException) {
                    err = camera.pipeline.ImageSaver.SaveError.FILE_IO_FAILED
                    msg = "Failed to write destination file."
                    exception = e
                } catch (e: IllegalArgumentException) {
                    err = camera.pipeline.ImageSaver.SaveError.FILE_IO_FAILED
                    msg = "Failed to write destination file."
                    exception = e
                } finally {
                    // The temporary file is deleted on every path; after a successful rename
                    // nothing is left at dest to delete.
                    dest.delete()
                }
                // Errors go to postError. Success posts CallbackDispatchRunnable(saver, 6,
                // outputUri) on the saver's executor, and a rejecting executor is only logged, so
                // that callback is then skipped.
                if (err != null) {
                    saver.postError(err, msg, exception)
                } else {
                    try {
                        saver.executor.execute(
                            CallbackDispatchRunnable(
                                saver,
                                6,
                                outputUri
                            )
                        )
                    } catch (e: java.util.concurrent.RejectedExecutionException) {
                        camera.pipeline.Logger.e(
                            "ImageSaver",
                            "Application executor rejected executing OnImageSavedCallback.onImageSaved callback. Skipping."
                        )
                    }
                }
            }

            8 -> {
                val outer = target as camera.pipeline.ListenerHost.ListenerWrapper
                (arg as camera.impl.ImageListenerHolder.ImageListener).onUpdate(outer.outer)
            }

            9 -> {
                val encoder = target as camera.pipeline.VideoEncoder
                val cb = arg as camera.pipeline.VideoEncoder.ErrorCallback
                // newTimestamp holds the last written presentation time in microseconds. done
                // becomes true when writeAudioData returns true and ends both loops.
                var newTimestamp: Long = 0
                var done = false
                while (!done && encoder.audioRecording) {
                    // A stop request is consumed once: the flag is reset and audioRecording turns
                    // false. This iteration still reads one last buffer, queued with flag 4,
                    // MediaCodec's end-of-stream flag, because audioRecording is now false; the
                    // outer loop then exits.
                    val wasSet = encoder.stopAudioRequested.get()
                    if (wasSet) {
                        encoder.stopAudioRequested.set(false)
                        encoder.audioRecording = false
                    }

                    if (encoder.audioEncoder != null && encoder.audioRecorder != null) {
                        try {
                            // A timeout of -1 blocks until an input buffer is free. Timestamps are
                            // System.nanoTime divided by 1000, giving microseconds.
                            val index = encoder.audioEncoder!!.dequeueInputBuffer(-1L)
                            if (index >= 0) {
                                val buf = encoder.audioEncoder!!.getInputBuffer(index)
                                buf!!.clear()
                                val lengthOfRead = encoder.audioRecorder!!.read(buf, encoder.audioBufferSize)
                                if (lengthOfRead > 0) {
                                    encoder.audioEncoder!!.queueInputBuffer(
                                        index, 0, lengthOfRead, System.nanoTime() / 1000, if (encoder.audioRecording) 0 else 4
                                    )
                                }
                            }
                        } catch (codecException: android.media.MediaCodec.CodecException) {
                            camera.pipeline.Logger.d("VideoCapture", "audio dequeueInputBuffer CodecException " + codecException.message)
                        } catch (illegalStateException: IllegalStateException) {
                            camera.pipeline.Logger.d("VideoCapture", "audio dequeueInputBuffer IllegalStateException " + illegalStateException.message)
                        }

                        while (true) {
                            val index = encoder.audioEncoder!!.dequeueOutputBuffer(encoder.audioBufferInfo, 0L)
                            // MediaCodec's output-format-changed code is -2: the audio track is
                            // added to the muxer under muxerLock. The muxer starts only once both
                            // audio and video track indices are non-negative.
                            if (index == -2) {
                                synchronized(encoder.muxerLock) {
                                    encoder.audioTrackIndex = encoder.muxer.addTrack(encoder.audioEncoder!!.outputFormat)
                                    if (encoder.audioTrackIndex >= 0 && encoder.videoTrackIndex >= 0) {
                                        camera.pipeline.Logger.d("VideoCapture", "MediaMuxer start on audio encoder thread.")
                                        encoder.muxer.start()
                                        encoder.muxerStarted.set(true)
                                    }
                                }
                            } else if (index == -1) {
                                // Timed out while waiting to dequeue the output buffer. Jump out of the
                                // while loop to do another drain.
                                break
                            } else if (encoder.audioBufferInfo.presentationTimeUs > newTimestamp) {
                                // Timestamps must strictly increase. After a frame at 5000 is
                                // written, a later frame at 5000 or 4990 takes the else branch and
                                // is released unwritten.
                                done = encoder.writeAudioData(index)
                                newTimestamp = encoder.audioBufferInfo.presentationTimeUs
                            } else {
                                // Drops the frame if its timestamp is equal to or earlier than last frame
                                camera.pipeline.Logger.w(
                                    "VideoCapture",
                                    "Drops frame, current frame's timestamp " +
                                        encoder.audioBufferInfo.presentationTimeUs +
                                        " is earlier that last frame " +
                                        newTimestamp
                                )
                                encoder.audioEncoder!!.releaseOutputBuffer(index, false)
                            }

                            // Any negative index left here, such as after a format change, ends
                            // this drain pass and returns to reading input.
                            if (index < 0 || done) {
                                break
                            }
                        }
                    }
                }

                // Recorder and encoder are stopped in separate try blocks, so one failure does not
                // skip the other. Each failure is reported with code 1, and audioEncoderStopped is
                // set afterwards in every case.
                try {
                    camera.pipeline.Logger.d("VideoCapture", "audioRecorder stop")
                    encoder.audioRecorder!!.stop()
                } catch (e: IllegalStateException) {
                    cb.onError(1, "Audio recorder stop failed!", e)
                }

                try {
                    encoder.audioEncoder!!.stop()
                } catch (e: IllegalStateException) {
                    cb.onError(1, "Audio encoder stop failed!", e)
                }

                camera.pipeline.Logger.d("VideoCapture", "Audio encode thread end")
                encoder.audioEncoderStopped.set(true)
            }

            10 -> {
                // The target is only type-checked; this action always throws.
                target as tasks.UnsupportedTask
                throw NullPointerException()
            }

            12 -> (target as androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher).enabled(
                arg as androidx.media3.exoplayer.DecoderCounters
            )

            // The dispatcher supplies the window index and media period id; the listener to notify
            // arrives in arg.
            13 -> (target as androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher).let {
                (arg as androidx.media3.exoplayer.drm.DrmSessionEventListener).onDrmSessionReleased(it.windowIndex, it.mediaPeriodId)
            }

            // Here arg is the callback and target the helper that is passed to onPrepared.
            14 -> (arg as androidx.media3.exoplayer.offline.DownloadHelper.Callback).onPrepared(
                target as androidx.media3.exoplayer.offline.DownloadHelper
            )

            15 -> {
                val sphericalGLSurfaceView = target as androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
                val surfaceTexture = arg as android.graphics.SurfaceTexture?
            }

            16 -> {
                val view = target as View
                val dialog = arg as StarInfoDialog
                val parent = view.parent as View
                val params = parent.layoutParams as androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
                val behavior = params.behavior as com.google.android.material.bottomsheet.BottomSheetBehavior<*>
                // Peek height becomes the content view's measured height, so the view must already
                // be measured. Its parent must sit in a CoordinatorLayout with a
                // BottomSheetBehavior, or the casts throw.
                behavior.peekHeight = view.measuredHeight

                // The parent's background is set only when the dialog has a context and resources.
                dialog.context?.also {
                    it.resources?.also { theme ->
                        parent.setBackgroundColor(theme.getColor(R.color.page_bg))
                    }
                }
            }

            17 -> {
                val fragment = target as AIFaceItemsFragment
                val titles = arg as MutableList<String>
                // The page-change listener is registered before the adapter is set, and both
                // receive the same titles list.
                fragment.viewPager.addOnPageChangeListener(PageChangeListener(fragment, titles))
                val childManager = fragment.childFragmentManager
                val pagerAdapter = PagerAdapter(titles, fragment, childManager)
                fragment.viewPager.setAdapter(pagerAdapter)
            }

            18 -> {
                val list = target as List<ShortVideoBean?>?
                val fragment = arg as ShortVideoFragment
                // A null list ends the action with nothing loaded; null entries and entries with
                // an empty video_img are skipped.
                list ?: return
                for (list3 in list) {
                    if (TextUtils.isEmpty(list3?.video_img)) {
                        // 如果video_img为空，则不加载图片
                        continue
                    }
                    // A fragment with no context, as when not attached, preloads nothing for that
                    // entry.
                    val context1 = fragment.context
                    val imgUrl = list3?.video_img
                    context1?.also { mcr ->
                        imgUrl?.also {
                            if (!TextUtils.isEmpty(imgUrl)) {
                                // Each thumbnail is only preloaded into Glide's cache with the
                                // PRELOAD disk strategy and an ImageLoadListener for its URL;
                                // nothing is displayed here.
                                val imageLoader = Glide.get(mcr)
                                val requestManager = imageLoader.requestManagerRetriever.get(mcr)
                                val requestBuilder = requestManager.load(
                                    ImageModel(
                                        imgUrl
                                    )
                                )
                                val requestOptions = requestBuilder.diskCacheStrategy(CachePolicy.PRELOAD)
                                requestOptions.listener(
                                    ImageLoadListener(imgUrl)
                                ).preload()
                            }
                        }
                    }
                }
            }

            else -> {
                val transform = target as WidthAdjuster
                val v = arg as View
                // Sets the width to the view's inner width: a view 400 wide with left padding 16
                // and right padding 24 gives 360. Passing the params back through setLayoutParams
                // makes the target view request a new layout.
                transform.layoutParams.width = v.width - v.paddingLeft - v.paddingRight
                transform.targetView.setLayoutParams(transform.layoutParams)
            }
        }
    }
}
