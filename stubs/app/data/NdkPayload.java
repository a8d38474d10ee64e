package app.data;

/** Replacement for the native crash payload of a crash report; the report holds it as it is. */
public class NdkPayload {
}
