/*
 * Turns a byte sequence into readable text with C-style escapes. Quotes, the backslash and the
 * common control characters get their backslash letter, and printable ASCII is kept as it is.
 * Every other byte becomes a backslash and three octal digits. The ByteString and String entry
 * points adapt their input to a small byte-sequence interface and share one loop.
 */
package com.google.protobuf;

final class l1 {

    private interface b_2 {
        byte a(int i);

        int size();
    }

    static String a(final ByteString byteString) {
        return a(new b_2() {
            @Override
            public int size() {
                return byteString.size();
            }

            @Override
            public byte a(int i) {
                return byteString.byteAt(i);
            }
        });
    }

    /**
     * The string is encoded as UTF-8 first, so each non-ASCII character comes out as several octal
     * escapes.
     */
    static String a(String str) {
        return a(ByteString.copyFromUtf8(str));
    }

    static String a(b_2 byteSequence) {
        // The capacity is only a starting size; escapes make the output longer.
        StringBuilder sb = new StringBuilder(byteSequence.size());
        for (int i = 0; i < byteSequence.size(); i++) {
            byte byteAt = byteSequence.a(i);
            if (byteAt == 34) {
                sb.append("\\\"");
            } else if (byteAt == 39) {
                sb.append("\\'");
            } else if (byteAt != 92) {
                switch (byteAt) {
                    case 7:
                        sb.append("\\a");
                        continue;
                    case 8:
                        sb.append("\\b");
                        continue;
                    case 9:
                        sb.append("\\t");
                        continue;
                    case 10:
                        sb.append("\\n");
                        continue;
                    case 11:
                        sb.append("\\v");
                        continue;
                    case 12:
                        sb.append("\\f");
                        continue;
                    case 13:
                        sb.append("\\r");
                        continue;
                    default:
                        if (byteAt >= 32 && byteAt <= 126) {
                            sb.append((char) byteAt);
                            break;
                        } else {
                            // Non-printable bytes become a three-digit octal escape
                            sb.append('\\');
                            // The byte is sign-extended to int, but the masks keep only its low
                            // eight bits. For byte -1 the digits are 3, 7 and 7, which gives \377.
                            // Adding 48 turns each digit into the character '0' to '7'.
                            sb.append((char) (((byteAt >>> 6) & 3) + 48));
                            sb.append((char) (((byteAt >>> 3) & 7) + 48));
                            sb.append((char) ((byteAt & 7) + 48));
                            continue;
                        }
                }
            } else {
                sb.append("\\\\");
            }
        }
        return sb.toString();
    }
}
