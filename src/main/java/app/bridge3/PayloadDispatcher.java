package app.bridge3;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;

/**
 * The picker's "source chosen" action: the source picked in the choose-source dialog becomes the
 * builder's provider, is shown to the builder's interceptor, and the picker starts with the
 * request code the caller waits for.
 */
public final class PayloadDispatcher {
  private final ImagePicker.Builder builder;
  private final int requestCode;

  public PayloadDispatcher(ImagePicker.Builder builder, int requestCode) {
    this.builder = builder;
    this.requestCode = requestCode;
  }

  public void selectSource(ImageProvider source) {
    builder.provider(source);
    if (builder.imageProviderInterceptor != null) {
      builder.imageProviderInterceptor.invoke(source);
    }
    builder.start(requestCode);
  }
}
