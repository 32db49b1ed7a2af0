/*
 * Three payload kinds, the last of which marks that no payload is set.
 */
package proto.message;

public enum PayloadType {

    VANILLA_PAYLOAD,
    EXPERIMENTAL_PAYLOAD,
    PAYLOAD_NOT_SET;
}
