package flatbuffer;

import java.nio.ByteBuffer;

/** Replacement for a flatbuffer table: its buffer, position and vtable. */
public final class MetadataTable {
    public ByteBuffer buffer;
    public int position;
    public int vtableStart;
    public int vtableSize;
}
