// Stand-in for the Google VR SDK's event-logging enums (com.google.common.logging.Vr), which no
// registry serves. It holds only what the app.protocol messages use: each enum's wire number
// through getNumber() and forNumber(int), which gives null for a number the enum lacks. The
// constant names are placeholders; only the numbers reach the wire.
package com.google.common.logging;

public final class Vr {
    private Vr() {}

    /**
     * Number n maps to values[n], so each enum here covers 0 up to its size minus one, and any
     * other number, negative included, gives null.
     */
    private static <E extends Enum<E>> E byNumber(E[] values, int number) {
        return number >= 0 && number < values.length ? values[number] : null;
    }

    public static final class VREvent {
        private VREvent() {}

        public static final class Eva {
            private Eva() {}

            public static final class ExportMedia {
                private ExportMedia() {}

                /**
                 * These enums take their numbers from ordinal() and implement no protobuf EnumLite
                 * interface or value map, unlike generated protobuf enums; reordering the
                 * constants changes the numbers sent on the wire.
                 */
                public enum Type {
                    N0, N1, N2;
                    public int getNumber() { return ordinal(); }
                    public static Type forNumber(int number) { return byNumber(values(), number); }
                }
            }

            public static final class FileTransfer {
                private FileTransfer() {}

                public enum Outcome {
                    N0, N1, N2, N3, N4, N5;
                    public int getNumber() { return ordinal(); }
                    public static Outcome forNumber(int number) { return byNumber(values(), number); }
                }

                public enum TransferInterface {
                    N0, N1, N2, N3, N4, N5;
                    public int getNumber() { return ordinal(); }
                    public static TransferInterface forNumber(int number) { return byNumber(values(), number); }
                }

                public enum FileType {
                    N0, N1, N2;
                    public int getNumber() { return ordinal(); }
                    public static FileType forNumber(int number) { return byNumber(values(), number); }
                }
            }

            public static final class CameraFirmwareUpdate {
                private CameraFirmwareUpdate() {}

                public enum UpdateOutcome {
                    N0, N1, N2, N3, N4;
                    public int getNumber() { return ordinal(); }
                    public static UpdateOutcome forNumber(int number) { return byNumber(values(), number); }
                }
            }

            public static final class View {
                private View() {}

                public enum MediaType {
                    N0, N1, N2;
                    public int getNumber() { return ordinal(); }
                    public static MediaType forNumber(int number) { return byNumber(values(), number); }
                }

                public enum ViewSource {
                    N0, N1, N2, N3;
                    public int getNumber() { return ordinal(); }
                    public static ViewSource forNumber(int number) { return byNumber(values(), number); }
                }

                public enum ViewType {
                    N0, N1, N2, N3;
                    public int getNumber() { return ordinal(); }
                    public static ViewType forNumber(int number) { return byNumber(values(), number); }
                }

                public enum TriggerAction {
                    N0, N1, N2, N3;
                    public int getNumber() { return ordinal(); }
                    public static TriggerAction forNumber(int number) { return byNumber(values(), number); }
                }
            }
        }

        public static final class Cyclops {
            private Cyclops() {}

            public static final class Share {
                private Share() {}

                public enum Type {
                    N0, N1, N2, N3, N4, N5, N6, N7;
                    public int getNumber() { return ordinal(); }
                    public static Type forNumber(int number) { return byNumber(values(), number); }
                }
            }
        }

        public static final class Vr180Creator {
            private Vr180Creator() {}

            public enum VideoQuality {
                N0, N1, N2, N3;
                public int getNumber() { return ordinal(); }
                public static VideoQuality forNumber(int number) { return byNumber(values(), number); }
            }
        }
    }
}
