package com.pelmevex.app247567.fragment.chat;

import android.os.Bundle;

/**
 * Sends a red packet to the other user of a one-to-one chat: one part, so only its amount (and
 * greeting) is given; checked and sent as sendGroupRedPacketFragment does.
 */
public class sendPersonRedPacketFragment extends sendGroupRedPacketFragment {

    public static sendPersonRedPacketFragment newInstance(Bundle bundle) {
        sendPersonRedPacketFragment fragment = new sendPersonRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isSinglePacket() {
        return true;
    }
}
