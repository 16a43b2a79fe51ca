/*
 * View group that shows up to nine images from a list of URL strings, arranged by a layout chosen
 * for each count from one to nine. setImagesData trims the list, takes rows and columns from
 * computeGridSize, adds or removes SimpleDraweeView children (reused from imageViews), stores the
 * list and requests layout. onMeasure fixes the box size in fields that onLayout then reads.
 * onLayout loads each URL into the child at the same index and positions it. Child i must match
 * URL i, and setImagesData keeps that true by adding or removing children only at the tail.
 */
package com.pelmevex.app247567.easemob.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.util.ImageLoadUtil;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class NineGridImageView extends ViewGroup {

    /**
     * setImagesData caps the list at this many items, and a value of 0 or less disables the cap.
     */
    private int maxImages = 9;
    /**
     * The default width and height are raw pixel sizes, used when the parent does not give an
     * exact size.
     */
    private int defaultWidth = 200;
    private int defaultHeight = 200;
    private int gridSpacing;
    private int rowCount;
    private int columnCount;
    private int measuredWidth;
    private int measuredHeight;
    private List<String> imageUrls;
    private List<SimpleDraweeView> imageViews = new ArrayList<>();

    public NineGridImageView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public NineGridImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NineGridImageView);
        // Reads the first attribute of the NineGridImageView styleable, falling back to 8 px when
        // it is not set.
        gridSpacing = (int) typedArray.getDimension(0,8);
        typedArray.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        //处理宽度是wrap_content的情况
        if (widthMode == MeasureSpec.EXACTLY) {
            measuredWidth = widthSize;
        } else if(widthMode == MeasureSpec.AT_MOST) {
            measuredWidth = Math.min(defaultWidth, widthSize);
        } else {
            measuredWidth = defaultWidth;
        }
        //处理高度是wrap_content的情况
        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = heightSize;
        } else if(heightMode == MeasureSpec.AT_MOST){
            measuredHeight = Math.min(defaultHeight, heightSize);
        } else{
            measuredHeight = defaultHeight;
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Nothing is placed before the first setImagesData with a non-empty list.
        if (imageUrls == null) {
            return;
        }
        int count = imageUrls.size();
        for (int i = 0; i < count; i++) {
            // The cast holds because this class adds only SimpleDraweeView children, at the same
            // index as their URL.
            SimpleDraweeView view = (SimpleDraweeView) this.getChildAt(i);
            // The image request is issued on every layout pass, not only when the URL changes.
            ImageLoadUtil.loadImage(view, Uri.parse(imageUrls.get(i)), 50);
            // Cells are square. Gaps sit at both edges and between columns, for example width 200,
            // gap 8 and 3 columns give (200 - 32) / 3 = 56.
            int singleWidth = (measuredWidth- gridSpacing*(columnCount+1))/columnCount;
            int singleHeight = singleWidth;
            int row = i/ columnCount;
            int column = i% columnCount;
            // These are points half a gap either side of the centre, used to stack rows around the
            // middle. With a 200 x 200 box and a gap of 8, px and py are 104, and lx and lp are
            // 96.
            int px = (measuredHeight+ gridSpacing)/2;
            int lx = (measuredHeight- gridSpacing)/2;
            int lp = (measuredWidth- gridSpacing)/2;
            int py = (measuredWidth+ gridSpacing)/2;
            // Centres one cell vertically. With 2 columns the cell is (200 - 24) / 2 = 88, so
            // offset is 56.
            int offset = (measuredHeight-singleHeight)/2;
            int left = singleWidth*column+ gridSpacing*(column+1);
            int top = singleHeight*row+gridSpacing*(row+1);
            int right = left+singleWidth;
            int bottom = top+singleHeight;
            switch (count) {
                case 1:
                    // With one item there is one column, so the cell spans the width minus two
                    // gaps and sits one gap from the top-left.
                    view.layout(gridSpacing, gridSpacing, gridSpacing +singleWidth, gridSpacing +singleHeight);
                    break;
                case 2:
                    // Two cells sit side by side, centred vertically by offset.
                    view.layout(left, offset, right, singleWidth+offset);
                    break;
                case 3:
                    if (i == 0) {
                        // For count 3 with cell 88 in a 200-square box, image 0 is centred on top
                        // at x 56..144 and y 8..96. Images 1 and 2 start at px, at x 8..96 and
                        // 104..192. The top cell is horizontally centred only when the box is
                        // square, since offset comes from the height.
                        view.layout(offset, top, singleWidth+offset, bottom);
                    } else {
                        view.layout(singleWidth *(i-1)+ gridSpacing *i, px, singleWidth *i+ gridSpacing *i, singleHeight+px);
                    }
                    break;
                case 4:
                    // Counts 4 and 9 use the plain row and column grid.
                    view.layout(left, top, right, bottom);
                    break;
                case 5:
                    if (i == 0) {
                        // For count 5 with cell 56, the top two cells end and start half a gap
                        // from the centre, at x 40..96 and 104..160 with y 40..96. The other three
                        // run along y 104..160 at x 8..64, 72..128 and 136..192.
                        view.layout(lp-singleWidth, lp-singleWidth, lp, lp);
                    } else if (i == 1) {
                        view.layout(py, lp-singleWidth, py+singleWidth, lp);
                    } else {
                        view.layout(singleWidth *(i-2)+ gridSpacing *(i-1), px, singleWidth *(i-1)+ gridSpacing *(i-1), singleHeight+px);
                    }
                    break;
                case 6:
                    if (i < 3) {
                        // For count 6, the first row ends at lx and the second starts at px, so
                        // the two rows straddle the centre line.
                        view.layout(singleWidth *i+ gridSpacing *(i+1), lx-singleHeight, singleWidth *(i+1)+ gridSpacing *(i+1), lx);
                    } else {
                        view.layout(singleWidth *(i-3)+ gridSpacing *(i-2), px, singleWidth *(i-2)+ gridSpacing *(i-2), singleHeight+px);
                    }
                    break;
                case 7:
                    if (i == 0) {
                        // For count 7, one cell is centred on top. Three sit in the middle row
                        // starting two gaps plus one cell down, and three sit flush one gap above
                        // the bottom, for example y 8..64, 72..128 and 136..192.
                        view.layout(offset, gridSpacing, offset+singleWidth, gridSpacing +singleHeight);
                    } else if (i < 4) {
                        view.layout(singleWidth *(i-1)+ gridSpacing *i, gridSpacing *2+singleHeight, singleWidth *i+ gridSpacing *i, gridSpacing *2+singleHeight*2);
                    } else {
                        view.layout(singleWidth *(i-4)+ gridSpacing *(i-3), measuredHeight- gridSpacing -singleHeight, singleWidth *(i-3)+ gridSpacing *(i-3), measuredHeight- gridSpacing);
                    }
                    break;
                case 8:
                    if (i == 0) {
                        // For count 8 the top two cells use the same centred pair as count 5, but
                        // at the top edge, with the same middle and bottom rows as count 7.
                        view.layout(lp-singleWidth, gridSpacing, lp, gridSpacing +singleHeight);
                    } else if (i == 1) {
                        view.layout(py, gridSpacing, py+singleWidth, gridSpacing +singleHeight);
                    } else if (i < 5) {
                        view.layout(singleWidth *(i-2)+ gridSpacing *(i-1), gridSpacing *2+singleHeight, singleWidth *(i-1)+ gridSpacing *(i-1), gridSpacing *2+singleHeight*2);
                    } else {
                        view.layout(singleWidth *(i-5)+ gridSpacing *(i-4), measuredHeight- gridSpacing -singleHeight, singleWidth *(i-4)+ gridSpacing *(i-4), measuredHeight- gridSpacing);
                    }
                    break;
                case 9:
                    view.layout(left, top, right, bottom);
                    break;
            }
        }
    }

    public void setImagesData(List dataList) {
        // A null or empty list only hides the view. imageUrls and the children are left as they
        // were.
        if (dataList == null || dataList.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        if (maxImages > 0 && dataList.size() > maxImages) {
            // subList returns a view backed by the caller's list, and that view becomes imageUrls.
            dataList = dataList.subList(0, maxImages);
        }

        int[] gridSize = computeGridSize(dataList.size());
        rowCount = gridSize[0];
        columnCount = gridSize[1];

        //如果图片数量没变，新图片只刷新图片的url即可。
        if (imageUrls == null) {
            // On the first call, one child is added per item in order.
            for (int i = 0; i < dataList.size(); i++) {
                SimpleDraweeView iv = getOrCreateImageView(i);
                if (iv != null) {
                    addView(iv, generateDefaultLayoutParams());
                }
            }
        } else {
            int oldViewCount = imageUrls.size();
            int newViewCount = dataList.size();
            if (oldViewCount > newViewCount) {
                // Removed views stay in imageViews, so a later, larger list reuses them.
                removeViews(newViewCount, oldViewCount - newViewCount);
            } else if (oldViewCount < newViewCount) {
                for (int i = oldViewCount; i < newViewCount; i++) {
                    SimpleDraweeView view = getOrCreateImageView(i);
                    if (view != null) {
                        addView(view, generateDefaultLayoutParams());
                    }
                }
            }
        }
        // The list is kept by reference, so later changes to the caller's list show up on the next
        // layout.
        imageUrls = dataList;
        // Triggers onLayout, which places the children and loads the new URLs.
        requestLayout();
    }

    private SimpleDraweeView getOrCreateImageView(int position) {
        // Views are cached by position, so a grown list reuses the earlier instance at each index,
        // and imageViews never shrinks.
        if (position < imageViews.size()) {
            return imageViews.get(position);
        }
        SimpleDraweeView iv = createImageView(getContext());
        imageViews.add(iv);
        return iv;
    }

    private SimpleDraweeView createImageView(Context context) {
        SimpleDraweeView view = new SimpleDraweeView(context);
        // The placeholder and the failure image use the same color resource, and centre-crop fills
        // each square cell.
        view.setHierarchy(new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(getResources())
                .setFadeDuration(300)
                .setPlaceholderImage(R.color.color_c3c3c3)
                .setFailureImage(R.color.color_c3c3c3)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build());
        return view;
    }

    /**
     * Returns {rows, columns}. Counts 1 and 2 give one row of that many columns, counts 3 and 4
     * give 2 x 2, and 5 or more give 3 columns with count / 3 rounded up rows, for example 7 gives
     * {3, 3} and 9 gives {3, 3}.
     */
    protected static int[] computeGridSize(int count) {
        int[] rowColumn = new int[2];
        if (count <= 2) {
            rowColumn[0] = 1;
            rowColumn[1] = count;
        } else if (count <= 4) {
            rowColumn[0] = 2;
            rowColumn[1] = 2;
        } else {
            rowColumn[0] = count/3+(count%3==0?0:1);
            rowColumn[1] = 3;
        }
        return  rowColumn;
    }

}
