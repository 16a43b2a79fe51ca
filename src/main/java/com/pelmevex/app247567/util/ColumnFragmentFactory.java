package com.pelmevex.app247567.util;

import com.pelmevex.app247567.fragment.channel.ChannelFragment;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;

/**
 * The page of a column opened on its own (a "column" link): the channel colId's modules under
 * its name; a cloud column (novels or videos, as its column data says) its novel-or-video page.
 */
public class ColumnFragmentFactory {

    public static final int TYPE_CLOUD = 9;

    public static BaseLazyFragment createFragment(int columnType, int columnId, String columnName, String columnExtra,
                                                  int position, boolean isInMaintab, Object tab, Object extra) {
        if (columnType == TYPE_CLOUD) {
            return com.pelmevex.app247567.fragment.pangolin.TopNovelOrVideoFragment.newInstance(columnId, position, isInMaintab,
                    (com.qianfanyun.base.entity.channel.ChannelAuthEntity) tab);
        }
        return ChannelFragment.newInstanceByChannelId(columnId, isInMaintab, columnName, false);
    }
}
