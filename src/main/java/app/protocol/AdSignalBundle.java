/*
 * Holds fifteen optional nested protobuf-nano messages under field numbers 1 to 15 and converts
 * them to and from the wire format. computeSerializedSize and writeTo walk the fields in the same
 * order and skip null ones, so the size reported matches the bytes emitted. mergeFrom reads tags
 * until end of input and routes each one to its field, creating the nested object the first time
 * that field is seen. clone copies each non-null nested message so the copy can be changed without
 * touching the original. Unknown fields pass through the base class on read and are written after
 * the known ones.
 */
package app.protocol;

import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

public final class AdSignalBundle extends ExtendableMessageNano<AdSignalBundle> implements Cloneable {
  /**
   * Null means the field is absent and is neither sized nor written. Field numbers follow
   * declaration order, from sdkInfo as 1 through diagnostics as 15.
   */
  public LatLngDto sdkInfo = null;
  public DeviceInfo deviceInfo = null;
  public AppInfo appInfo = null;
  public FileTransferMessage networkInfo = null;
  public ViewEventMessage adUnit = null;
  public SensorSettingsMessage sessionInfo = null;
  public PlaybackStats timing = null;
  public ScreenInfo screen = null;
  public ShareInfo geo = null;
  public ViewEvent locale = null;
  public ConsentInfo consent = null;
  public MetricsInfo metrics = null;
  public ExportMediaEvent extras = null;
  public ParamValue trace = null;
  public DiagnosticsInfo diagnostics = null;

  /**
   * Starts with no unknown fields and a cached size of -1, the base class's marker that the
   * serialized size has not been computed yet.
   */
  public AdSignalBundle() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  /**
   * Starts from the base class's field-by-field copy, which would still share the nested messages.
   * It then replaces each non-null one with its own clone, so edits to the copy's nested messages
   * do not reach this object.
   */
  @Override
  public AdSignalBundle clone() {
    AdSignalBundle clone;
    try {
      clone = super.clone();
    } catch (CloneNotSupportedException e) {
      // Cannot happen because the class implements Cloneable; wrapping the exception keeps clone
      // free of a checked exception.
      throw new AssertionError(e);
    }
    if (sdkInfo != null)
      clone.sdkInfo = sdkInfo.clone();
    if (deviceInfo != null)
      clone.deviceInfo = deviceInfo.clone();
    if (appInfo != null)
      clone.appInfo = appInfo.clone();
    if (networkInfo != null)
      clone.networkInfo = networkInfo.clone();
    if (adUnit != null)
      clone.adUnit = adUnit.clone();
    if (sessionInfo != null)
      clone.sessionInfo = sessionInfo.clone();
    if (timing != null)
      clone.timing = timing.clone();
    if (screen != null)
      clone.screen = screen.clone();
    if (geo != null)
      clone.geo = geo.clone();
    if (locale != null)
      clone.locale = locale.clone();
    if (consent != null)
      clone.consent = consent.clone();
    if (metrics != null)
      clone.metrics = metrics.clone();
    if (extras != null)
      clone.extras = extras.clone();
    if (trace != null)
      clone.trace = trace.clone();
    if (diagnostics != null)
      clone.diagnostics = diagnostics.clone();
    return clone;
  }

  /**
   * Starts from the base class's size, which covers stored unknown fields, and adds each present
   * field's tag, length prefix and nested body. It must list the same fields under the same
   * numbers as writeTo, or the computed length will disagree with the bytes actually written.
   */
  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (sdkInfo != null) {
      // For field 1 the tag fits in one byte, so a nested message whose body is 5 bytes adds 1 + 1
      // + 5 = 7.
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, sdkInfo);
    }
    if (deviceInfo != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, deviceInfo);
    }
    if (appInfo != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(3, appInfo);
    }
    if (networkInfo != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(4, networkInfo);
    }
    if (adUnit != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(5, adUnit);
    }
    if (sessionInfo != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(6, sessionInfo);
    }
    if (timing != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(7, timing);
    }
    if (screen != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(8, screen);
    }
    if (geo != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(9, geo);
    }
    if (locale != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(10, locale);
    }
    if (consent != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(11, consent);
    }
    if (metrics != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(12, metrics);
    }
    if (extras != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(13, extras);
    }
    if (trace != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(14, trace);
    }
    if (diagnostics != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(15, diagnostics);
    }
    return size;
  }

  /**
   * Merges into the current values rather than resetting them, looping until readTag returns 0 at
   * end of input. Each tag is the field number shifted left by 3 plus wire type 2 for
   * length-delimited data, so field 1 is 10 and field 15 is 15 * 8 + 2 = 122.
   */
  @Override
  public MessageNano mergeFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tags not listed below are kept by the base class so they can be written out again. A
        // false return, as for an end-group tag, ends parsing with the fields read so far.
        default: {
          if (!storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          // Reusing an existing object means a field that appears twice is merged into one message
          // rather than the second occurrence replacing the first; the same holds for every case
          // below.
          if (sdkInfo == null) {
            sdkInfo = new LatLngDto();
          }
          input.readMessage(sdkInfo);
          break;
        }
        case 18: {
          if (deviceInfo == null) {
            deviceInfo = new DeviceInfo();
          }
          input.readMessage(deviceInfo);
          break;
        }
        case 26: {
          if (appInfo == null) {
            appInfo = new AppInfo();
          }
          input.readMessage(appInfo);
          break;
        }
        case 34: {
          if (networkInfo == null) {
            networkInfo = new FileTransferMessage();
          }
          input.readMessage(networkInfo);
          break;
        }
        case 42: {
          if (adUnit == null) {
            adUnit = new ViewEventMessage();
          }
          input.readMessage(adUnit);
          break;
        }
        case 50: {
          if (sessionInfo == null) {
            sessionInfo = new SensorSettingsMessage();
          }
          input.readMessage(sessionInfo);
          break;
        }
        case 58: {
          if (timing == null) {
            timing = new PlaybackStats();
          }
          input.readMessage(timing);
          break;
        }
        case 66: {
          if (screen == null) {
            screen = new ScreenInfo();
          }
          input.readMessage(screen);
          break;
        }
        case 74: {
          if (geo == null) {
            geo = new ShareInfo();
          }
          input.readMessage(geo);
          break;
        }
        case 82: {
          if (locale == null) {
            locale = new ViewEvent();
          }
          input.readMessage(locale);
          break;
        }
        case 90: {
          if (consent == null) {
            consent = new ConsentInfo();
          }
          input.readMessage(consent);
          break;
        }
        case 98: {
          if (metrics == null) {
            metrics = new MetricsInfo();
          }
          input.readMessage(metrics);
          break;
        }
        case 106: {
          if (extras == null) {
            extras = new ExportMediaEvent();
          }
          input.readMessage(extras);
          break;
        }
        case 114: {
          if (trace == null) {
            trace = new ParamValue();
          }
          input.readMessage(trace);
          break;
        }
        case 122: {
          if (diagnostics == null) {
            diagnostics = new DiagnosticsInfo();
          }
          input.readMessage(diagnostics);
          break;
        }
      }
    }
  }

  /**
   * Writes the known fields in ascending field number, skipping nulls exactly as
   * computeSerializedSize does.
   */
  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
    if (sdkInfo != null) {
      output.writeMessage(1, sdkInfo);
    }
    if (deviceInfo != null) {
      output.writeMessage(2, deviceInfo);
    }
    if (appInfo != null) {
      output.writeMessage(3, appInfo);
    }
    if (networkInfo != null) {
      output.writeMessage(4, networkInfo);
    }
    if (adUnit != null) {
      output.writeMessage(5, adUnit);
    }
    if (sessionInfo != null) {
      output.writeMessage(6, sessionInfo);
    }
    if (timing != null) {
      output.writeMessage(7, timing);
    }
    if (screen != null) {
      output.writeMessage(8, screen);
    }
    if (geo != null) {
      output.writeMessage(9, geo);
    }
    if (locale != null) {
      output.writeMessage(10, locale);
    }
    if (consent != null) {
      output.writeMessage(11, consent);
    }
    if (metrics != null) {
      output.writeMessage(12, metrics);
    }
    if (extras != null) {
      output.writeMessage(13, extras);
    }
    if (trace != null) {
      output.writeMessage(14, trace);
    }
    if (diagnostics != null) {
      output.writeMessage(15, diagnostics);
    }
    // Unknown fields kept by mergeFrom are appended last, after all known fields, so a parsed and
    // rewritten bundle keeps them.
    super.writeTo(output);
  }

}
