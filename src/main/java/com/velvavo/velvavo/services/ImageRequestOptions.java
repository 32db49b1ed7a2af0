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

import y0.d0_2;
import y0.n_2;
import y0.p_2;
import y0.u;

/**
 * Each override casts the inherited result back to ImageRequestOptions so chained calls keep this
 * type. Static factories start a new chain from a single option.
 */
public final class ImageRequestOptions extends h1.h_2 {

   /**
    * Shared presets are null until their factory first runs, then the same instance is returned on
    * every later call.
    */
   private static ImageRequestOptions noAnimationOptions;
   private static ImageRequestOptions circleCropOptions;
   private static ImageRequestOptions centerCropOptions;
   private static ImageRequestOptions noTransformationOptions;
   private static ImageRequestOptions centerInsideOptions;
   private static ImageRequestOptions fitCenterOptions;


   @CheckResult
   @NonNull
   public static ImageRequestOptions noTransformation() {
      if (noTransformationOptions == null) {
         // autoClone makes Glide copy the preset before any further option is applied, so a caller
         // chaining onto it does not change it for everyone else.
         noTransformationOptions = new ImageRequestOptions()
                 .dontTransform()
                 .autoClone();
      }

      return (ImageRequestOptions)noTransformationOptions;
   }



   @CheckResult
   @NonNull
   public static ImageRequestOptions noAnimation() {
      if (noAnimationOptions == null) {
         noAnimationOptions = new ImageRequestOptions()
                 .applyDontAnimate()
                 .autoClone();
      }

      return (ImageRequestOptions)noAnimationOptions;
   }

   @CheckResult
   @NonNull
   public static ImageRequestOptions centerCropTransform() {
      if (centerCropOptions == null) {
         centerCropOptions = new ImageRequestOptions()
                 .applyCenterCrop()
                 .autoClone();
      }

      return (ImageRequestOptions)centerCropOptions;
   }

   @CheckResult
   @NonNull
   public static ImageRequestOptions centerInsideTransform() {
      if (centerInsideOptions == null) {
         centerInsideOptions = new ImageRequestOptions()
                 .applyCenterInside()
                 .autoClone();
      }

      return (ImageRequestOptions)centerInsideOptions;
   }

   @CheckResult
   @NonNull
   public static ImageRequestOptions circleCropTransform() {
      if (circleCropOptions == null) {
         circleCropOptions = new ImageRequestOptions()
                 .applyCircleCrop()
                 .autoClone();
      }

      return (ImageRequestOptions)circleCropOptions;
   }

   @CheckResult
   @NonNull
   public static ImageRequestOptions fitCenterTransform() {
      if (fitCenterOptions == null) {
         fitCenterOptions = new ImageRequestOptions()
                 .applyFitCenter()
                 .autoClone();
      }

      return (ImageRequestOptions)fitCenterOptions;
   }

   /**
    * Unlike the presets, parameterized factories build a new instance on every call because the
    * value differs each time.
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

   @CheckResult
   @NonNull
   public static ImageRequestOptions sizeMultiplierOf(@FloatRange(from = 0.0D, to = 1.0D) float multiplier) {
      return new ImageRequestOptions()
              .sizeMultiplier(multiplier);
   }

   @CheckResult
   @NonNull
   public static ImageRequestOptions signatureOf(@NonNull p0.e signature) {
      return new ImageRequestOptions()
              .signature(signature);
   }

   @CheckResult
   @NonNull
   public static ImageRequestOptions timeoutOf(@IntRange(from = 0L) int timeout) {
      return new ImageRequestOptions()
              .applyTimeout(timeout);
   }

   @CheckResult
   @NonNull
   public static ImageRequestOptions diskCacheStrategyOf(@NonNull r0.l_2 strategy) {
      return new ImageRequestOptions()
              .diskCacheStrategy(strategy);
   }

   @CheckResult
   @NonNull
   public static ImageRequestOptions priorityOf(@NonNull Priority priority) {
      return new ImageRequestOptions()
              .priority(priority);
   }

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
   public static ImageRequestOptions downsampleOf(@NonNull n_2 strategy) {
      return new ImageRequestOptions()
              .downsample(strategy);
   }

   @CheckResult
   @NonNull
   public static ImageRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
      return new ImageRequestOptions()
              .applyEncodeFormat(format);
   }

   @CheckResult
   @NonNull
   public static ImageRequestOptions encodeQualityOf(@IntRange(from = 0L, to = 100L) int quality) {
      return new ImageRequestOptions()
              .applyEncodeQuality(quality);
   }

   @CheckResult
   @NonNull
   public static ImageRequestOptions decodeTypeOf(@NonNull Class<?> resourceClass) {
      return new ImageRequestOptions()
              .decode(resourceClass);
   }

   @CheckResult
   @NonNull
   public static ImageRequestOptions formatOf(@NonNull p0.a_2 format) {
      return new ImageRequestOptions()
              .format(format);
   }

   @CheckResult
   @NonNull
   public static ImageRequestOptions frameOf(@IntRange(from = 0L) long frameTime) {
      return new ImageRequestOptions()
              .applyFrame(frameTime);
   }

   @CheckResult
   @NonNull
   public static ImageRequestOptions bitmapTransform(@NonNull p0.m_2 transformation) {
      return new ImageRequestOptions()
              .transform(transformation);
   }

   @CheckResult
   @NonNull
   public static <T> ImageRequestOptions option(@NonNull p0.h_2 option, @NonNull T value) {
      return new ImageRequestOptions()
              .set(option, value);
   }

   /**
    * The declared return type is wider than the ImageRequestOptions that applyCenterCrop gives
    * back. Call the apply method directly to keep this type without a cast. The same holds for the
    * similar delegating methods below.
    */
   @CheckResult
   @NonNull
   public h1.a_2 centerCrop() {
      return this.applyCenterCrop();
   }

   @CheckResult
   @NonNull
   public h1.a_2 centerInside() {
      return this.applyCenterInside();
   }

   @CheckResult
   @NonNull
   public h1.a_2 circleCrop() {
      return this.applyCircleCrop();
   }

   @Override
   @CheckResult
   @NonNull
   public ImageRequestOptions dontTransform() {
      return (ImageRequestOptions)super.dontTransform();
   }

   @CheckResult
   @NonNull
   public h1.a_2 dontAnimate() {
      return this.applyDontAnimate();
   }

   @CheckResult
   @NonNull
   public h1.a_2 fitCenter() {
      return this.applyFitCenter();
   }

   @CheckResult
   @NonNull
   public h1.a_2 optionalCircleCrop() {
      return this.applyOptionalCircleCrop();
   }

   /**
    * Always wraps the arguments in one combined transformation, even when there is one or none.
    * transform with varargs avoids the wrapper in those cases.
    */
   @Deprecated
   @SafeVarargs
   @CheckResult
   @NonNull
   public final h1.a_2 transforms(@NonNull p0.m_2... transformations) {
      return this.applyTransforms(transformations);
   }

   @CheckResult
   @NonNull
   public h1.a_2 disallowHardwareConfig() {
      return this.applyDisallowHardwareConfig();
   }

   @CheckResult
   @NonNull
   public h1.a_2 encodeFormat(@NonNull Bitmap.CompressFormat format) {
      return this.applyEncodeFormat(format);
   }

   @CheckResult
   @NonNull
   public h1.a_2 encodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
      return this.applyEncodeQuality(quality);
   }

   @CheckResult
   @NonNull
   public h1.a_2 frame(@IntRange(from = 0L) long frameTime) {
      return this.applyFrame(frameTime);
   }

   /**
    * Returns this rather than a copy, so this same instance is the one that gets locked.
    */
   @Override
   @NonNull
   public ImageRequestOptions lock() {
      super.lock();
      return this;
   }

   @Override
   @CheckResult
   public ImageRequestOptions clone() {
      return (ImageRequestOptions)super.clone();
   }

   @Override
   @CheckResult
   @NonNull
   public ImageRequestOptions transform(@NonNull p0.m_2 transformation) {
      // Passes true where applyOptionalTransform passes false. The flag is the only difference
      // between the two.
      return (ImageRequestOptions)this.transform(transformation, true);
   }

   @CheckResult
   @NonNull
   public h1.a_2 optionalTransform(@NonNull p0.m_2 transformation) {
      return this.applyOptionalTransform(transformation);
   }

   @CheckResult
   @NonNull
   public h1.a_2 optionalTransform(@NonNull Class resourceClass, @NonNull p0.m_2 transformation) {
      return this.applyOptionalTransformOfType(resourceClass, transformation);
   }

   @SafeVarargs
   @CheckResult
   @NonNull
   public final h1.a_2 transform(@NonNull p0.m_2... transformations) {
      return this.applyTransformsChecked(transformations);
   }

   @CheckResult
   @NonNull
   public h1.a_2 transform(@NonNull Class resourceClass, @NonNull p0.m_2 transformation) {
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
   public h1.a_2 timeout(@IntRange(from = 0L) int timeout) {
      return this.applyTimeout(timeout);
   }

   @Override
   @NonNull
   public ImageRequestOptions autoClone() {
      return (ImageRequestOptions)super.autoClone();
   }

   @CheckResult
   @NonNull
   public h1.a_2 override(int size) {
      return this.applyOverrideSquare(size);
   }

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
   public ImageRequestOptions signature(@NonNull p0.e signature) {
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
   public <Y> ImageRequestOptions set(@NonNull p0.h_2 option, @NonNull Y value) {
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
   public ImageRequestOptions format(@NonNull p0.a_2 format) {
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
   public ImageRequestOptions downsample(@NonNull n_2 strategy) {
      return (ImageRequestOptions)super.downsample(strategy);
   }

   @Override
   @CheckResult
   @NonNull
   public ImageRequestOptions diskCacheStrategy(@NonNull r0.l_2 strategy) {
      return (ImageRequestOptions)super.diskCacheStrategy(strategy);
   }

   @Override
   @CheckResult
   @NonNull
   public ImageRequestOptions apply(@NonNull h1.a_2 options) {
      return (ImageRequestOptions)super.apply(options);
   }

   @CheckResult
   @NonNull
   public ImageRequestOptions applyCenterCrop() {
      // Center crop and circle crop go through transform, while center inside and fit center call
      // b with true.
      return (ImageRequestOptions)((ImageRequestOptions)this.transform(n_2.c, new y0.g_2()));
   }

   @CheckResult
   @NonNull
   public ImageRequestOptions applyCenterInside() {
      return (ImageRequestOptions)((ImageRequestOptions)this.b(n_2.b, new y0.h_2(), true));
   }

   @CheckResult
   @NonNull
   public ImageRequestOptions applyCircleCrop() {
      return (ImageRequestOptions)((ImageRequestOptions)this.transform(n_2.b, new y0.i_2()));
   }

   @CheckResult
   @NonNull
   public ImageRequestOptions applyDisallowHardwareConfig() {
      // Disallowing is stored as FALSE on this option, not TRUE.
      return (ImageRequestOptions)((ImageRequestOptions)this.set(p_2.i, Boolean.FALSE));
   }

   @CheckResult
   @NonNull
   public ImageRequestOptions applyDontAnimate() {
      return (ImageRequestOptions)((ImageRequestOptions) this.set(c1.i_2.b, Boolean.TRUE));
   }

   @CheckResult
   @NonNull
   public ImageRequestOptions applyEncodeFormat(@NonNull Bitmap.CompressFormat format) {
      p0.h_2 formatOption = y0.b.d;
      // The null check runs before set, so a null format fails here with this message and is never
      // stored.
      l1.f_2.c(format, "Argument must not be null");
      return (ImageRequestOptions)((ImageRequestOptions) this.set(formatOption, format));
   }

   @CheckResult
   @NonNull
   public ImageRequestOptions applyEncodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
      // quality is boxed to Integer and stored as given.
      return (ImageRequestOptions)((ImageRequestOptions)this.set(y0.b.c, quality));
   }

   @CheckResult
   @NonNull
   public ImageRequestOptions applyFitCenter() {
      return (ImageRequestOptions)((ImageRequestOptions)this.b(n_2.a, new u(), true));
   }

   @CheckResult
   @NonNull
   public ImageRequestOptions applyFrame(@IntRange(from = 0L) long frameTime) {
      // frameTime is boxed to Long and stored unchecked apart from the annotation.
      return (ImageRequestOptions)((ImageRequestOptions)this.set(d0_2.d, frameTime));
   }

   @CheckResult
   @NonNull
   public ImageRequestOptions applyOptionalCircleCrop() {
      // Goes through optionalTransform, unlike applyCircleCrop, which uses transform.
      return (ImageRequestOptions)this.optionalTransform(n_2.c, new y0.i_2());
   }

   @CheckResult
   @NonNull
   public ImageRequestOptions applyOptionalTransform(@NonNull p0.m_2 transformation) {
      // Same call as transform(transformation) but with false instead of true.
      return (ImageRequestOptions)this.transform(transformation, false);
   }

   @CheckResult
   @NonNull
   public ImageRequestOptions applyOverrideSquare(int size) {
      // Width and height both take size, for example 128 becomes 128 by 128.
      return (ImageRequestOptions)((ImageRequestOptions) this.override(size, size));
   }

   @CheckResult
   @NonNull
   public ImageRequestOptions applyTimeout(@IntRange(from = 0L) int timeout) {
      return (ImageRequestOptions)((ImageRequestOptions)this.set(w0.a_2.b, timeout));
   }

   @Deprecated
   @SafeVarargs
   @CheckResult
   @NonNull
   public final ImageRequestOptions applyTransforms(@NonNull p0.m_2... transformations) {
      return (ImageRequestOptions)this.transform(new p0.f_2(transformations), true);
   }

   @SafeVarargs
   @CheckResult
   @NonNull
   public final ImageRequestOptions applyTransformsChecked(@NonNull p0.m_2... transformations) {
      // More than one transformation is combined into a single wrapper. Exactly one goes to
      // transform without a wrapper. None adds nothing and returns selfOrThrowIfLocked().
      return (ImageRequestOptions)(transformations.length > 1 ? this.transform(new p0.f_2(transformations), true) : (transformations.length == 1 ? this.transform(transformations[0]) : this.selfOrThrowIfLocked()));
   }

   @CheckResult
   @NonNull
   public <Y> ImageRequestOptions applyOptionalTransformOfType(@NonNull Class<Y> resourceClass, @NonNull p0.m_2 transformation) {
      // Limited to resources of resourceClass and passes false, matching applyTransformOfType
      // apart from the flag.
      return (ImageRequestOptions)this.transform(resourceClass, transformation, false);
   }

   @CheckResult
   @NonNull
   public <Y> ImageRequestOptions applyTransformOfType(@NonNull Class<Y> resourceClass, @NonNull p0.m_2 transformation) {
      // Passes true, unlike applyOptionalTransformOfType, which passes false.
      return (ImageRequestOptions)this.transform(resourceClass, transformation, true);
   }
}
