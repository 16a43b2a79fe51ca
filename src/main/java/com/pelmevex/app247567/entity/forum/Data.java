package com.pelmevex.app247567.entity.forum;

/**
 * The moment it was made (milliseconds since 1970), e.g. to give a publish task a unique id.
 */
public class Data {

    private final long data = System.currentTimeMillis();

    public long getData() {
        return data;
    }
}
