// Stand-in for snatik storage's SizeUnit: the units Storage reports sizes and free space in.
package com.snatik.storage.helpers;

public enum SizeUnit {
    B(1L),
    KB(1024L),
    MB(1024L * 1024L),
    GB(1024L * 1024L * 1024L),
    TB(1024L * 1024L * 1024L * 1024L);

    private final long bytes;

    SizeUnit(long bytes) {
        this.bytes = bytes;
    }

    public long inBytes() {
        return bytes;
    }
}
