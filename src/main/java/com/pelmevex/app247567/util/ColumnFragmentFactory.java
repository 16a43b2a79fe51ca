package com.pelmevex.app247567.util;

import com.pelmevex.app247567.fragment.channel.ChannelFragment;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;

/**
 * The page of a column opened on its own (a "column" link): the channel colId's modules under
 * its name.
 */
public class ColumnFragmentFactory {

    public static BaseLazyFragment createFragment(int columnType, int columnId, String columnName, String columnExtra,
                                                  int position, boolean isInMaintab, Object tab, Object extra) {
        return ChannelFragment.newInstanceByChannelId(columnId, isInMaintab, columnName, false);
    }
}
