/*
 * Builds Glide request options whose chained calls keep returning ImageRequestOptions instead of
 * the plain RequestOptions base type. Static factories start each chain from a new instance,
 * except six no-argument ones that create an autoClone instance on first call and keep it in a
 * static field for reuse. Instance methods either override a Glide setter and cast the base
 * result, or, where a Glide name is declared here to return RequestOptions, forward to an
 * apply-prefixed method that does the work and returns this subtype. Values such as encode format,
 * quality, timeout and video frame are stored through set under the matching Glide Option key.
 */
package com.velvavo.velvavo.services;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Preconditions;

public final class ImageRequestOptions extends RequestOptions {

   /**
    * Lazily filled caches for the parameterless factories; each holds one autoClone instance, so a
    * caller who chains further changes onto it gets a modified copy while the cached object keeps
    * its single setting.
    */
   private static ImageRequestOptions noAnimationOptions;
   private static ImageRequestOptions circleCropOptions;
   private static ImageRequestOptions centerCropOptions;
   private static ImageRequestOptions noTransformationOptions;
   private static ImageRequestOptions centerInsideOptions;
   private static ImageRequestOptions fitCenterOptions;


   /**
    * On the first call builds an instance with transformations turned off through dontTransform;
    * later calls return that same instance.
    */
   @CheckResult
   @NonNull
   public static ImageRequestOptions noTransformation() {
      if (noTransformationOptions == null) {
         noTransformationOptions = new ImageRequestOptions()
                 .dontTransform()
                 .autoClone();
      }

      return noTransformationOptions;
   }



   /**
    * Disables GIF animation through applyDontAnimate, then caches the result like the other
    * parameterless factories.
    */
   @CheckResult
   @NonNull
   public static ImageRequestOptions noAnimation() {
      if (noAnimationOptions == null) {
         noAnimationOptions = new ImageRequestOptions()
                 .applyDontAnimate()
                 .autoClone();
      }

      return noAnimationOptions;
   }

   @CheckResult
   @NonNull
   public static ImageRequestOptions centerCropTransform() {
      if (centerCropOptions == null) {
         centerCropOptions = new ImageRequestOptions()
                 .applyCenterCrop()
                 .autoClone();
      }

      return centerCropOptions;
   }

   @CheckResult
   @NonNull
   public static ImageRequestOptions centerInsideTransform() {
      if (centerInsideOptions == null) {
         centerInsideOptions = new ImageRequestOptions()
                 .applyCenterInside()
                 .autoClone();
      }

      return centerInsideOptions;
   }

   /**
    * Uses applyCircleCrop rather than circleCrop because the latter is declared to return
    * RequestOptions, which would not fit the ImageRequestOptions field without a cast.
    */
   @CheckResult
   @NonNull
   public static ImageRequestOptions circleCropTransform() {
      if (circleCropOptions == null) {
         circleCropOptions = new ImageRequestOptions()
                 .applyCircleCrop()
                 .autoClone();
      }

      return circleCropOptions;
   }

   @CheckResult
   @NonNull
   public static ImageRequestOptions fitCenterTransform() {
      if (fitCenterOptions == null) {
         fitCenterOptions = new ImageRequestOptions()
                 .applyFitCenter()
                 .autoClone();
      }

      return fitCenterOptions;
   }

   /**
    * Requests a square size: overrideOf(200) goes through applyOverrideSquare to override(200,
    * 200).
    */
   @CheckResult
   @NonNull
   public static ImageRequestOptions overrideOf(int size) {
      return new ImageRequestOptions()
              .applyOverrideSquare(size);
   }

   @CheckResult
   @NonNull
   public static ImageRequestOptions overrideOf(int width, int height) {
      return new ImageRequestOptions().override(width, height);
   }

   /**
    * Scales the target size by the multiplier, which the annotation expects between 0 and 1; 0.5
    * asks Glide for half the target size on each side.
    */
   @CheckResult
   @NonNull
   public static ImageRequestOptions sizeMultiplierOf(@FloatRange(from = 0.0D, to = 1.0D) float multiplier) {
      return new ImageRequestOptions()
              .sizeMultiplier(multiplier);
   }

   @CheckResult
   @NonNull
   public static ImageRequestOptions signatureOf(@NonNull Key signature) {
      return new ImageRequestOptions()
              .signature(signature);
   }

   /**
    * Stores the value under HttpGlideUrlLoader.TIMEOUT, so it is read by Glide's HTTP URL loader
    * rather than by the request itself.
    */
   @CheckResult
   @NonNull
   public static ImageRequestOptions timeoutOf(@IntRange(from = 0L) int timeout) {
      return new ImageRequestOptions()
              .applyTimeout(timeout);
   }

   @CheckResult
   @NonNull
   public static ImageRequestOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
      return new ImageRequestOptions()
              .diskCacheStrategy(strategy);
   }

   @CheckResult
   @NonNull
   public static ImageRequestOptions priorityOf(@NonNull Priority priority) {
      return new ImageRequestOptions()
              .priority(priority);
   }

   /**
    * Drawable and resource-id placeholders are separate overloads; a null drawable is accepted and
    * passed on to Glide as is.
    */
   @CheckResult
   @NonNull
   public static ImageRequestOptions placeholderOf(@Nullable Drawable drawable) {
      return new ImageRequestOptions()
              .placeholder(drawable);
   }

   @CheckResult
   @NonNull
   public static ImageRequestOptions placeholderOf(@DrawableRes int resourceId) {
      return new ImageRequestOptions()
              .placeholder(resourceId);
   }

   @CheckResult
   @NonNull
   public static ImageRequestOptions errorOf(@Nullable Drawable drawable) {
      return new ImageRequestOptions()
              .error(drawable);
   }

   @CheckResult
   @NonNull
   public static ImageRequestOptions errorOf(@DrawableRes int resourceId) {
      return new ImageRequestOptions()
              .error(resourceId);
   }

   @CheckResult
   @NonNull
   public static ImageRequestOptions skipMemoryCacheOf(boolean skip) {
      return new ImageRequestOptions()
              .skipMemoryCache(skip);
   }

   @CheckResult
   @NonNull
   public static ImageRequestOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
      return new ImageRequestOptions()
              .downsample(strategy);
   }

   /**
    * A null format fails in applyEncodeFormat's precondition before any option is stored.
    */
   @CheckResult
   @NonNull
   public static ImageRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
      return new ImageRequestOptions()
              .applyEncodeFormat(format);
   }

   /**
    * No range check happens here; the value goes straight to BitmapEncoder.COMPRESSION_QUALITY,
    * and the annotation marks 0 to 100 as expected.
    */
   @CheckResult
   @NonNull
   public static ImageRequestOptions encodeQualityOf(@IntRange(from = 0L, to = 100L) int quality) {
      return new ImageRequestOptions()
              .applyEncodeQuality(quality);
   }

   /**
    * Sets the resource class Glide decodes into, for example Bitmap.class.
    */
   @CheckResult
   @NonNull
   public static ImageRequestOptions decodeTypeOf(@NonNull Class<?> resourceClass) {
      return new ImageRequestOptions()
              .decode(resourceClass);
   }

   @CheckResult
   @NonNull
   public static ImageRequestOptions formatOf(@NonNull DecodeFormat format) {
      return new ImageRequestOptions()
              .format(format);
   }

   /**
    * Sets VideoDecoder.TARGET_FRAME, the time at which Glide's video decoder takes its frame; set
    * boxes the value to Long.
    */
   @CheckResult
   @NonNull
   public static ImageRequestOptions frameOf(@IntRange(from = 0L) long frameTime) {
      return new ImageRequestOptions()
              .applyFrame(frameTime);
   }

   /**
    * Goes through the overriding transform, so the result is already ImageRequestOptions without a
    * cast at this call site.
    */
   @CheckResult
   @NonNull
   public static ImageRequestOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
      return new ImageRequestOptions()
              .transform(transformation);
   }

   /**
    * Generic entry for any Glide Option key; the type parameter ties the value to the option's
    * type at compile time.
    */
   @CheckResult
   @NonNull
   public static <T> ImageRequestOptions option(@NonNull Option<T> option, @NonNull T value) {
      return new ImageRequestOptions()
              .set(option, value);
   }

   /**
    * Keeps Glide's centerCrop name but forwards to applyCenterCrop, which calls super.centerCrop;
    * calling this.centerCrop from there instead would recurse without end.
    */
   @CheckResult
   @NonNull
   public RequestOptions centerCrop() {
      return this.applyCenterCrop();
   }

   @CheckResult
   @NonNull
   public RequestOptions centerInside() {
      return this.applyCenterInside();
   }

   @CheckResult
   @NonNull
   public RequestOptions circleCrop() {
      return this.applyCircleCrop();
   }

   /**
    * Unlike centerCrop and its peers, dontTransform keeps the Glide name and narrows its return
    * type directly through a cast.
    */
   @Override
   @CheckResult
   @NonNull
   public ImageRequestOptions dontTransform() {
      return (ImageRequestOptions)super.dontTransform();
   }

   @CheckResult
   @NonNull
   public RequestOptions dontAnimate() {
      return this.applyDontAnimate();
   }

   @CheckResult
   @NonNull
   public RequestOptions fitCenter() {
      return this.applyFitCenter();
   }

   @CheckResult
   @NonNull
   public RequestOptions optionalCircleCrop() {
      return this.applyOptionalCircleCrop();
   }

   /**
    * Deprecated variant beside transform(Transformation...); it forwards to applyTransforms, which
    * calls Glide's deprecated transforms.
    */
   @Deprecated
   @SafeVarargs
   @CheckResult
   @NonNull
   public final RequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
      return this.applyTransforms(transformations);
   }

   @CheckResult
   @NonNull
   public RequestOptions disallowHardwareConfig() {
      return this.applyDisallowHardwareConfig();
   }

   @CheckResult
   @NonNull
   public RequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
      return this.applyEncodeFormat(format);
   }

   @CheckResult
   @NonNull
   public RequestOptions encodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
      return this.applyEncodeQuality(quality);
   }

   @CheckResult
   @NonNull
   public RequestOptions frame(@IntRange(from = 0L) long frameTime) {
      return this.applyFrame(frameTime);
   }

   /**
    * Returns this same object after locking, so callers keep the subtype without a cast; nothing
    * is copied here.
    */
   @Override
   @NonNull
   public ImageRequestOptions lock() {
      super.lock();
      return this;
   }

   /**
    * The cast holds because Glide's clone copies through Object.clone, which keeps the runtime
    * class ImageRequestOptions.
    */
   @Override
   @CheckResult
   public ImageRequestOptions clone() {
      return (ImageRequestOptions)super.clone();
   }

   @Override
   @CheckResult
   @NonNull
   public ImageRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
      // Glide's transform requires the transformation where applyOptionalTransform's
      // optionalTransform does not. That is the only difference between the two.
      return (ImageRequestOptions)super.transform(transformation);
   }

   @CheckResult
   @NonNull
   public RequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
      return this.applyOptionalTransform(transformation);
   }

   @CheckResult
   @NonNull
   public <Y> RequestOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
      return this.applyOptionalTransformOfType(resourceClass, transformation);
   }

   /**
    * Applies several bitmap transformations together through applyTransformsChecked, which uses
    * Glide's non-deprecated transform overload.
    */
   @SafeVarargs
   @CheckResult
   @NonNull
   public final RequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
      return this.applyTransformsChecked(transformations);
   }

   /**
    * Limits the transformation to resources of resourceClass through applyTransformOfType.
    */
   @CheckResult
   @NonNull
   public <Y> RequestOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
      return this.applyTransformOfType(resourceClass, transformation);
   }

   @Override
   @CheckResult
   @NonNull
   public ImageRequestOptions optionalCenterCrop() {
      return (ImageRequestOptions)super.optionalCenterCrop();
   }

   @Override
   @CheckResult
   @NonNull
   public ImageRequestOptions optionalCenterInside() {
      return (ImageRequestOptions)super.optionalCenterInside();
   }

   @Override
   @CheckResult
   @NonNull
   public ImageRequestOptions optionalFitCenter() {
      return (ImageRequestOptions)super.optionalFitCenter();
   }

   @CheckResult
   @NonNull
   public RequestOptions timeout(@IntRange(from = 0L) int timeout) {
      return this.applyTimeout(timeout);
   }

   /**
    * Every cached factory result passes through here, so this flag is what keeps those shared
    * instances from being changed by later chains.
    */
   @Override
   @NonNull
   public ImageRequestOptions autoClone() {
      return (ImageRequestOptions)super.autoClone();
   }

   /**
    * Same square override as overrideOf(int): override(64) sets both width and height to 64.
    */
   @CheckResult
   @NonNull
   public RequestOptions override(int size) {
      return this.applyOverrideSquare(size);
   }

   /**
    * Like the other cast overrides, this relies on Glide returning either this object or, for a
    * locked autoClone instance, a clone of it, both of runtime class ImageRequestOptions.
    */
   @Override
   @CheckResult
   @NonNull
   public ImageRequestOptions override(int width, int height) {
      return (ImageRequestOptions)super.override(width, height);
   }

   @Override
   @CheckResult
   @NonNull
   public ImageRequestOptions placeholder(@Nullable Drawable drawable) {
      return (ImageRequestOptions)super.placeholder(drawable);
   }

   @Override
   @CheckResult
   @NonNull
   public ImageRequestOptions placeholder(@DrawableRes int resourceId) {
      return (ImageRequestOptions)super.placeholder(resourceId);
   }

   @Override
   @CheckResult
   @NonNull
   public ImageRequestOptions fallback(@Nullable Drawable drawable) {
      return (ImageRequestOptions)super.fallback(drawable);
   }

   @Override
   @CheckResult
   @NonNull
   public ImageRequestOptions fallback(@DrawableRes int resourceId) {
      return (ImageRequestOptions)super.fallback(resourceId);
   }

   @Override
   @CheckResult
   @NonNull
   public ImageRequestOptions onlyRetrieveFromCache(boolean onlyFromCache) {
      return (ImageRequestOptions)super.onlyRetrieveFromCache(onlyFromCache);
   }

   @Override
   @CheckResult
   @NonNull
   public ImageRequestOptions sizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float multiplier) {
      return (ImageRequestOptions)super.sizeMultiplier(multiplier);
   }

   @Override
   @CheckResult
   @NonNull
   public ImageRequestOptions signature(@NonNull Key signature) {
      return (ImageRequestOptions)super.signature(signature);
   }

   @Override
   @CheckResult
   @NonNull
   public ImageRequestOptions error(@Nullable Drawable drawable) {
      return (ImageRequestOptions)super.error(drawable);
   }

   @Override
   @CheckResult
   @NonNull
   public ImageRequestOptions error(@DrawableRes int resourceId) {
      return (ImageRequestOptions)super.error(resourceId);
   }

   @Override
   @CheckResult
   @NonNull
   public ImageRequestOptions priority(@NonNull Priority priority) {
      return (ImageRequestOptions)super.priority(priority);
   }

   @Override
   @CheckResult
   @NonNull
   public <Y> ImageRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
      return (ImageRequestOptions)super.set(option, value);
   }

   @Override
   @CheckResult
   @NonNull
   public ImageRequestOptions decode(@NonNull Class<?> resourceClass) {
      return (ImageRequestOptions)super.decode(resourceClass);
   }

   @Override
   @CheckResult
   @NonNull
   public ImageRequestOptions format(@NonNull DecodeFormat format) {
      return (ImageRequestOptions)super.format(format);
   }

   @Override
   @CheckResult
   @NonNull
   public ImageRequestOptions skipMemoryCache(boolean skip) {
      return (ImageRequestOptions)super.skipMemoryCache(skip);
   }

   @Override
   @CheckResult
   @NonNull
   public ImageRequestOptions theme(@Nullable Resources.Theme theme) {
      return (ImageRequestOptions)super.theme(theme);
   }

   @Override
   @CheckResult
   @NonNull
   public ImageRequestOptions useUnlimitedSourceGeneratorsPool(boolean useUnlimited) {
      return (ImageRequestOptions)super.useUnlimitedSourceGeneratorsPool(useUnlimited);
   }

   @Override
   @CheckResult
   @NonNull
   public ImageRequestOptions useAnimationPool(boolean useAnimationPool) {
      return (ImageRequestOptions)super.useAnimationPool(useAnimationPool);
   }

   @Override
   @CheckResult
   @NonNull
   public ImageRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
      return (ImageRequestOptions)super.downsample(strategy);
   }

   @Override
   @CheckResult
   @NonNull
   public ImageRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
      return (ImageRequestOptions)super.diskCacheStrategy(strategy);
   }

   /**
    * Merges the settings of another options object into this one and returns the result as this
    * subtype.
    */
   @Override
   @CheckResult
   @NonNull
   public ImageRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
      return (ImageRequestOptions)super.apply(options);
   }

   /**
    * Calls super.centerCrop directly, skipping this class's centerCrop, which forwards back here.
    */
   @CheckResult
   @NonNull
   public ImageRequestOptions applyCenterCrop() {
      return (ImageRequestOptions)super.centerCrop();
   }

   @CheckResult
   @NonNull
   public ImageRequestOptions applyCenterInside() {
      return (ImageRequestOptions)super.centerInside();
   }

   @CheckResult
   @NonNull
   public ImageRequestOptions applyCircleCrop() {
      return (ImageRequestOptions)super.circleCrop();
   }

   /**
    * Sets Downsampler.ALLOW_HARDWARE_CONFIG to false so decoded bitmaps are not given the hardware
    * config.
    */
   @CheckResult
   @NonNull
   public ImageRequestOptions applyDisallowHardwareConfig() {
      return this.set(Downsampler.ALLOW_HARDWARE_CONFIG, Boolean.FALSE);
   }

   /**
    * Turns off GIF animation through GifOptions.DISABLE_ANIMATION; both dontAnimate and
    * noAnimation end here.
    */
   @CheckResult
   @NonNull
   public ImageRequestOptions applyDontAnimate() {
      return this.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE);
   }

   @CheckResult
   @NonNull
   public ImageRequestOptions applyEncodeFormat(@NonNull Bitmap.CompressFormat format) {
      Option<Bitmap.CompressFormat> formatOption = BitmapEncoder.COMPRESSION_FORMAT;
      // The argument is checked before set, so a null format throws here with this message instead
      // of being stored.
      Preconditions.checkNotNull(format, "Argument must not be null");
      return this.set(formatOption, format);
   }

   @CheckResult
   @NonNull
   public ImageRequestOptions applyEncodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
      // The int quality is boxed to Integer to match the option's value type.
      return this.set(BitmapEncoder.COMPRESSION_QUALITY, quality);
   }

   @CheckResult
   @NonNull
   public ImageRequestOptions applyFitCenter() {
      return (ImageRequestOptions)super.fitCenter();
   }

   @CheckResult
   @NonNull
   public ImageRequestOptions applyFrame(@IntRange(from = 0L) long frameTime) {
      return this.set(VideoDecoder.TARGET_FRAME, frameTime);
   }

   @CheckResult
   @NonNull
   public ImageRequestOptions applyOptionalCircleCrop() {
      return (ImageRequestOptions)super.optionalCircleCrop();
   }

   @CheckResult
   @NonNull
   public ImageRequestOptions applyOptionalTransform(@NonNull Transformation<Bitmap> transformation) {
      // Same as transform(transformation) but the transformation is not required.
      return (ImageRequestOptions)super.optionalTransform(transformation);
   }

   @CheckResult
   @NonNull
   public ImageRequestOptions applyOverrideSquare(int size) {
      // Both sides take the same value, so size 100 becomes override(100, 100); this resolves to
      // the two-argument override, not override(int), so there is no loop back here.
      return this.override(size, size);
   }

   @CheckResult
   @NonNull
   public ImageRequestOptions applyTimeout(@IntRange(from = 0L) int timeout) {
      // Stores the timeout as an Integer under Glide's HTTP loader key; zero is allowed by the
      // annotation.
      return this.set(HttpGlideUrlLoader.TIMEOUT, timeout);
   }

   @Deprecated
   @SafeVarargs
   @CheckResult
   @NonNull
   public final ImageRequestOptions applyTransforms(@NonNull Transformation<Bitmap>... transformations) {
      return (ImageRequestOptions)super.transforms(transformations);
   }

   @SafeVarargs
   @CheckResult
   @NonNull
   public final ImageRequestOptions applyTransformsChecked(@NonNull Transformation<Bitmap>... transformations) {
      // Varargs form that ends in Glide's transform rather than its deprecated transforms; both
      // take the array as given.
      return (ImageRequestOptions)super.transform(transformations);
   }

   @CheckResult
   @NonNull
   public <Y> ImageRequestOptions applyOptionalTransformOfType(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
      // Limited to resources of resourceClass and not required, matching applyTransformOfType
      // apart from that.
      return (ImageRequestOptions)super.optionalTransform(resourceClass, transformation);
   }

   @CheckResult
   @NonNull
   public <Y> ImageRequestOptions applyTransformOfType(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
      // Required, unlike applyOptionalTransformOfType.
      return (ImageRequestOptions)super.transform(resourceClass, transformation);
   }
}
