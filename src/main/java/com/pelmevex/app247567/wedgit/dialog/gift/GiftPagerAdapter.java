/*
 * Splits the gift list into pages that are built on demand as GridLayouts of inflated item views,
 * each view tagged with its gift. A tap goes to GiftManager.selectGift, which notifies every
 * registered select listener. Each page registers one listener under key position + 1 and marks
 * selected the child whose tag is that gift. destroyItem only removes the view, and the page's
 * listener stays in GiftManager until reset clears it or a rebuilt page replaces it.
 */
package com.pelmevex.app247567.wedgit.dialog.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.entity.gift.GiftDialogEntity;
import com.pelmevex.app247567.util.AppSettings;

import java.util.List;

import image.ImageLoader;
import image.ImageOptions;

/**
 * The gift dialog's pages, PAGE_SIZE gifts each in COLUMNS columns; a tap selects the gift in
 * GiftManager, and the selected one is highlighted.
 */
public class GiftPagerAdapter extends PagerAdapter {

    public static final int PAGE_SIZE = 8;
    public static final int COLUMNS = 4;

    private final Context context;
    private final List<GiftDialogEntity> gifts;

    public GiftPagerAdapter(Context context, List<GiftDialogEntity> gifts) {
        this.context = context;
        this.gifts = gifts;
    }

    @Override
    public int getCount() {
        // Ceiling division: 17 gifts give (17 + 7) / 8 = 3 pages, and an empty list gives 0.
        return (gifts.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final GridLayout page = new GridLayout(context);
        page.setColumnCount(COLUMNS);
        // Before the container is measured its width is 0, so items fall back to wrap_content;
        // otherwise a 1080px container gives 270px columns.
        int width = container.getWidth() > 0 ? container.getWidth() / COLUMNS : ViewGroup.LayoutParams.WRAP_CONTENT;
        // With 17 gifts, position 2 covers only index 16; the min keeps the last page from running
        // past the list.
        int end = Math.min(gifts.size(), (position + 1) * PAGE_SIZE);
        for (int i = position * PAGE_SIZE; i < end; i++) {
            final GiftDialogEntity gift = gifts.get(i);
            View item = LayoutInflater.from(context).inflate(R.layout.item_gift_dialog, page, false);
            item.getLayoutParams().width = width;
            ImageLoader.INSTANCE.loadImage((ImageView) item.findViewById(R.id.imv_gift_item_cover), gift.getCover(),
                    ImageOptions.Companion.newBuilder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
            ((TextView) item.findViewById(R.id.tv_gift_item_name)).setText(gift.getName());
            ((TextView) item.findViewById(R.id.tv_gift_item_gold)).setText(gift.getGold() + AppSettings.getInstance().getGoldName());
            item.setTag(gift);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GiftManager.getInstance().selectGift(gift);
                }
            });
            page.addView(item);
        }
        GiftManager.getInstance().setSelectListener(position + 1, new GiftManager.GiftSelectListener() {
            @Override
            public void onGiftSelected(GiftDialogEntity giftDialogEntity) {
                for (int i = 0; i < page.getChildCount(); i++) {
                    View child = page.getChildAt(i);
                    // Tags are compared by reference, so only the exact entity passed to
                    // selectGift is highlighted; a null selection clears every child.
                    child.setSelected(child.getTag() == giftDialogEntity);
                }
            }

            @Override
            public void onNoGiftSelected() {
                onGiftSelected(null);
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
