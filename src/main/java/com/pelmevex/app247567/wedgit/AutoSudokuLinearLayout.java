/*
 * Lays out a list of attachments as a grid of image thumbnails, picking one of four sub-layouts by
 * count: one image, two or three, four, or five and more. Each sub-layout is inflated the first
 * time its count comes up, added to this layout and kept, with a holder of its child views stored
 * in its tag. Later calls hide every kept sub-layout and show only the one chosen. bindImage turns
 * each entry's url into a display uri through resolveDisplayUri, loads it over a random
 * placeholder, sets the gif badge and makes a tap open a viewer with the whole list and the tapped
 * index.
 */
package com.pelmevex.app247567.wedgit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.photo.PhotoSeeAndSaveActivity;
import config.AppConfig;
import com.qianfanyun.base.entity.AttachesEntity;
import com.pelmevex.app247567.util.AssetUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.pelmevex.app247567.util.ImageLoadUtil;
import com.pelmevex.app247567.util.LogUtil;
import com.pelmevex.app247567.util.StaticUtil;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Random;

/**
 * 自动排列图片的LinearLayout
 * 
 */
public class AutoSudokuLinearLayout extends LinearLayout {
	/**
	 * Set in init and read by resolveDisplayUri for the package name.
	 */
	private Context context;
	/**
	 * Picks placeholder drawables; bindImage recreates it if it is ever null.
	 */
	private Random random;
	/**
	 * Each sub-layout field is null until its count is first shown; after that the view stays
	 * attached and is only hidden or shown.
	 */
	private View oneView;
	private View twoOrThreeView;
	private View fourView;
	private View fiveToNineView;

	public AutoSudokuLinearLayout(Context context) {
		super(context);
		init(context);
	}

	public AutoSudokuLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public AutoSudokuLinearLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Shared by all three constructors so every creation path sets up the same state.
	 */
	private void init(Context context) {
		this.context = context;
		random = new Random();
	}

	/**
	 * 自动排列图片布局的方法
	 * 
	 * @param infos
	 */
	public void setData(List<AttachesEntity> infos, boolean fullFlag,
			Context context) {
		// Stays 0 for a null or empty list, which leads to the GONE branch below.
		int size = 0;
		if (infos != null && infos.size() != 0) {
			size = infos.size();
		}
		if (size > 0) {
			this.setVisibility(View.VISIBLE);
		}
		// All kept sub-layouts are hidden first because the same instance can be rebound with a
		// different count, e.g. 4 images after 9, and the old grid must not stay on screen.
		if (oneView != null) {
			oneView.setVisibility(View.GONE);
		}
		if (twoOrThreeView != null) {
			twoOrThreeView.setVisibility(View.GONE);
		}
		if (fourView != null) {
			fourView.setVisibility(View.GONE);
		}
		if (fiveToNineView != null) {
			fiveToNineView.setVisibility(View.GONE);
		}
		LogUtil.d("autosudolinearlayout", "setdata infos size===>" + size);
		if (size == 0) {
			this.setVisibility(View.GONE);
		} else if (size == 1) {
			OneHolder oneHolder;
			if (oneView == null) {
				// Inflated only on first use; later calls take the holder from the tag instead of
				// searching the views again.
				oneView = LayoutInflater.from(getContext()).inflate(
						R.layout.layout_autosudoku_one, null);
				this.addView(oneView);

				// OneHolder reads oneView rather than its argument, so it may only be built after
				// oneView is assigned above.
				oneHolder = new OneHolder(oneView);
				oneView.setTag(oneHolder);
			} else {
				oneHolder = (OneHolder) oneView.getTag();
			}

			oneView.setVisibility(View.VISIBLE);
			AttachesEntity info = infos.get(0);
			// Passes the source size with height bounds of 2/5 and 1/15 of the screen height and
			// width bounds of 2/3 and 1/6 of the screen width; on a 1080x1920 screen that is 768,
			// 128, 720 and 180 px.
			String size1 = AssetUtil.computeDisplaySize(info.getWidth(), info.getHeight(),
					AppConfig.screenHeight * 2 / 5, AppConfig.screenHeight / 15,
					AppConfig.screenWidth * 2 / 3, AppConfig.screenWidth / 6);
						
			// The result is read as two integers joined by '#'; a missing part or a non-number
			// makes parseInt or the index throw.
			int width = Integer.parseInt(size1.split("#")[0]);
			int height = Integer.parseInt(size1.split("#")[1]);
			// A zero in either dimension falls back to a 200dp square, e.g. 600x600 px at density
			// 3.
			if (width == 0 || height == 0) {
				width = DensityUtil.dp2px(context, 200.0F);
				height = width;
			}
			oneHolder.image.setLayoutParams(new RelativeLayout.LayoutParams(
					width, height));
			bindImage(oneHolder.image, oneHolder.hasGif , infos, 0, context);
		} else if (size > 1 && size <= 3) {
			TwoOrThreeHolder twoOrThreeHolder;
			if (twoOrThreeView == null) {
				twoOrThreeView = LayoutInflater.from(getContext()).inflate(
						R.layout.layout_autosudoku_2or3, null);
				this.addView(twoOrThreeView);

				// As with OneHolder, this holder reads the twoOrThreeView field, so the field must
				// be set before it is built.
				twoOrThreeHolder = new TwoOrThreeHolder(twoOrThreeView);
				twoOrThreeView.setTag(twoOrThreeHolder);
			} else {
				twoOrThreeHolder = (TwoOrThreeHolder) twoOrThreeView.getTag();
			}

			twoOrThreeView.setVisibility(View.VISIBLE);
			bindImage(twoOrThreeHolder.image1, twoOrThreeHolder.hasGif1, infos,
					0, context);
			bindImage(twoOrThreeHolder.image2, twoOrThreeHolder.hasGif2, infos,
					1, context);
			// With two images the third cell is INVISIBLE, not GONE, so it keeps its space and the
			// two shown cells keep the same size as in a row of three.
			if (size == 3) {
				twoOrThreeHolder.rel3.setVisibility(View.VISIBLE);
				bindImage(twoOrThreeHolder.image3, twoOrThreeHolder.hasGif3,
						infos, 2, context);
			} else {
				twoOrThreeHolder.rel3.setVisibility(View.INVISIBLE);
			}
		} else if (size == 4) {
			FourHolder fourHolder;
			if (fourView == null) {
				fourView = LayoutInflater.from(getContext()).inflate(
						R.layout.layout_autosudoku_four, null);
				this.addView(fourView);

				fourHolder = new FourHolder(fourView);
				fourView.setTag(fourHolder);
			} else {
				fourHolder = (FourHolder) fourView.getTag();
			}

			fourView.setVisibility(View.VISIBLE);
			bindImage(fourHolder.image1, fourHolder.hasGif1, infos, 0, context);
			bindImage(fourHolder.image2, fourHolder.hasGif2, infos, 1, context);
			bindImage(fourHolder.image3, fourHolder.hasGif3, infos, 2, context);
			bindImage(fourHolder.image4, fourHolder.hasGif4, infos, 3, context);

		} else if (size > 4) {
			FiveToNineHolder fiveToNineHolder;
			if (fiveToNineView == null) {
				fiveToNineView = LayoutInflater.from(getContext()).inflate(
						R.layout.layout_autosudoku_five2nine, null);
				this.addView(fiveToNineView);

				fiveToNineHolder = new FiveToNineHolder(fiveToNineView);
				fiveToNineView.setTag(fiveToNineHolder);
			} else {
				fiveToNineHolder = (FiveToNineHolder) fiveToNineView.getTag();
			}

			fiveToNineView.setVisibility(View.VISIBLE);
			// Optional cells are reset each time because the holder is reused; showing 9 and then
			// 6 would otherwise leave cells 7 to 9 visible with old images.
			fiveToNineHolder.rel6.setVisibility(View.INVISIBLE);
			fiveToNineHolder.rel7.setVisibility(View.INVISIBLE);
			fiveToNineHolder.rel8.setVisibility(View.INVISIBLE);
			fiveToNineHolder.rel9.setVisibility(View.INVISIBLE);
			// The third row is collapsed (GONE) while single cells are only made INVISIBLE, so up
			// to six images use two rows and keep their widths.
			fiveToNineHolder.threeRowLayout.setVisibility(View.GONE);
			bindImage(fiveToNineHolder.image1, fiveToNineHolder.hasGif1, infos,
					0, context);
			bindImage(fiveToNineHolder.image2, fiveToNineHolder.hasGif2, infos,
					1, context);
			bindImage(fiveToNineHolder.image3, fiveToNineHolder.hasGif3, infos,
					2, context);
			bindImage(fiveToNineHolder.image4, fiveToNineHolder.hasGif4, infos,
					3, context);
			bindImage(fiveToNineHolder.image5, fiveToNineHolder.hasGif5, infos,
					4, context);
			if (size >= 6) {
				fiveToNineHolder.rel6.setVisibility(View.VISIBLE);
				bindImage(fiveToNineHolder.image6, fiveToNineHolder.hasGif6,
						infos, 5, context);
			}
			// Each of cells 7 to 9 shows the third row again. For 7 images the rows hold 3, 3 and
			// 1, with cells 8 and 9 invisible but keeping their space.
			if (size >= 7) {
				fiveToNineHolder.threeRowLayout.setVisibility(View.VISIBLE);
				fiveToNineHolder.rel7.setVisibility(View.VISIBLE);
				bindImage(fiveToNineHolder.image7, fiveToNineHolder.hasGif7,
						infos, 6, context);
			}
			if (size >= 8) {
				fiveToNineHolder.threeRowLayout.setVisibility(View.VISIBLE);
				fiveToNineHolder.rel8.setVisibility(View.VISIBLE);
				bindImage(fiveToNineHolder.image8, fiveToNineHolder.hasGif8,
						infos, 7, context);
			}
			if (size >= 9) {
				fiveToNineHolder.threeRowLayout.setVisibility(View.VISIBLE);
				fiveToNineHolder.rel9.setVisibility(View.VISIBLE);
				bindImage(fiveToNineHolder.image9, fiveToNineHolder.hasGif9,
						infos, 8, context);
			}

		}

	}

	private class TwoOrThreeHolder {
		SimpleDraweeView image1;
		ImageView hasGif1;
		SimpleDraweeView image2;
		ImageView hasGif2;
		SimpleDraweeView image3;
		ImageView hasGif3;
		RelativeLayout rel3;

		public TwoOrThreeHolder(View view) {
			image1 = (SimpleDraweeView) twoOrThreeView
					.findViewById(R.id.simpleDraweeView_one);
			hasGif1 = (ImageView) twoOrThreeView
					.findViewById(R.id.img_hasgif_one);
			image2 = (SimpleDraweeView) twoOrThreeView
					.findViewById(R.id.simpleDraweeView_two);
			hasGif2 = (ImageView) twoOrThreeView
					.findViewById(R.id.img_hasgif_two);
			rel3 = (RelativeLayout) twoOrThreeView.findViewById(R.id.rel_three);
			// The third cell starts invisible; setData shows it again for three images.
			rel3.setVisibility(INVISIBLE);
			image3 = (SimpleDraweeView) twoOrThreeView
					.findViewById(R.id.simpleDraweeView_three);
			hasGif3 = (ImageView) twoOrThreeView
					.findViewById(R.id.img_hasgif_three);
		}

	}

	private class FourHolder {
		SimpleDraweeView image1;
		ImageView hasGif1;
		SimpleDraweeView image2;
		ImageView hasGif2;
		SimpleDraweeView image3;
		ImageView hasGif3;
		SimpleDraweeView image4;
		ImageView hasGif4;

		/**
		 * Looks up within the view it is given, so it does not depend on the order of field
		 * assignment.
		 */
		public FourHolder(View view) {
			image1 = (SimpleDraweeView) view
					.findViewById(R.id.simpleDraweeView_one);
			hasGif1 = (ImageView) view.findViewById(R.id.img_hasgif_one);
			image2 = (SimpleDraweeView) view
					.findViewById(R.id.simpleDraweeView_two);
			hasGif2 = (ImageView) view.findViewById(R.id.img_hasgif_two);
			image3 = (SimpleDraweeView) view
					.findViewById(R.id.simpleDraweeView_three);
			hasGif3 = (ImageView) view.findViewById(R.id.img_hasgif_three);
			image4 = (SimpleDraweeView) view
					.findViewById(R.id.simpleDraweeView_four);
			hasGif4 = (ImageView) view.findViewById(R.id.img_hasgif_four);
		}
	}

	private class FiveToNineHolder {
		SimpleDraweeView image1;
		ImageView hasGif1;
		SimpleDraweeView image2;
		ImageView hasGif2;
		SimpleDraweeView image3;
		ImageView hasGif3;
		SimpleDraweeView image4;
		ImageView hasGif4;
		SimpleDraweeView image5;
		ImageView hasGif5;
		SimpleDraweeView image6;
		ImageView hasGif6;
		SimpleDraweeView image7;
		ImageView hasGif7;
		SimpleDraweeView image8;
		ImageView hasGif8;
		SimpleDraweeView image9;
		ImageView hasGif9;

		RelativeLayout rel6;
		RelativeLayout rel7;
		RelativeLayout rel8;
		RelativeLayout rel9;
		LinearLayout threeRowLayout;

		public FiveToNineHolder(View view) {

			image1 = (SimpleDraweeView) view
					.findViewById(R.id.simpleDraweeView_one);
			hasGif1 = (ImageView) view.findViewById(R.id.img_hasgif_one);
			image2 = (SimpleDraweeView) view
					.findViewById(R.id.simpleDraweeView_two);
			hasGif2 = (ImageView) view.findViewById(R.id.img_hasgif_two);
			image3 = (SimpleDraweeView) view
					.findViewById(R.id.simpleDraweeView_three);
			hasGif3 = (ImageView) view.findViewById(R.id.img_hasgif_three);
			image4 = (SimpleDraweeView) view
					.findViewById(R.id.simpleDraweeView_four);
			hasGif4 = (ImageView) view.findViewById(R.id.img_hasgif_four);
			image5 = (SimpleDraweeView) view
					.findViewById(R.id.simpleDraweeView_five);
			hasGif5 = (ImageView) view.findViewById(R.id.img_hasgif_five);
			image6 = (SimpleDraweeView) view
					.findViewById(R.id.simpleDraweeView_six);
			hasGif6 = (ImageView) view.findViewById(R.id.img_hasgif_six);
			image7 = (SimpleDraweeView) view
					.findViewById(R.id.simpleDraweeView_seven);
			hasGif7 = (ImageView) view.findViewById(R.id.img_hasgif_seven);
			image8 = (SimpleDraweeView) view
					.findViewById(R.id.simpleDraweeView_eight);
			hasGif8 = (ImageView) view.findViewById(R.id.img_hasgif_eight);
			image9 = (SimpleDraweeView) view
					.findViewById(R.id.simpleDraweeView_nine);
			hasGif9 = (ImageView) view.findViewById(R.id.img_hasgif_nine);

			rel6 = (RelativeLayout) view.findViewById(R.id.rel_six);
			rel7 = (RelativeLayout) view.findViewById(R.id.rel_seven);
			rel8 = (RelativeLayout) view.findViewById(R.id.rel_eight);
			rel9 = (RelativeLayout) view.findViewById(R.id.rel_nine);
			threeRowLayout = (LinearLayout) view
					.findViewById(R.id.ll_three_row);
		}
	}

	class OneHolder {
		SimpleDraweeView image;
		ImageView hasGif;

		public OneHolder(View view) {
			image = (SimpleDraweeView) oneView
					.findViewById(R.id.simpleDraweeView_one);
			hasGif = (ImageView) oneView.findViewById(R.id.img_hasgif);
		}
	}
	
	
	
	/**
	 * Builds the uri passed to the loader from a formatted attachment path, taking one of three
	 * forms chosen by the path's prefix.
	 */
	private String resolveDisplayUri(String uri) {
		String localFullUriBody;
		// Every occurrence of the scheme is removed, not only a leading one.
		if (uri.contains("file://")) {
			localFullUriBody = uri.replace("file://", "");
		} else {
			localFullUriBody = uri;
		}

		// The existence check only feeds the log below and does not change the result.
		File file = new File(localFullUriBody);
		boolean exit = false;
		if (file.exists()) {
			exit = true;
		} else {
			exit = false;
		}

		LogUtil.d("AutoSudoLinearLayout", "file exit:" + exit);
		LogUtil.d("AutoSudoLinearLayout", "getUriWithPath===>" + localFullUriBody);
		
		
		// Paths under /storage/ become the package name plus the formatted path behind a file
		// scheme.
		if (localFullUriBody.startsWith("/storage/")) {
			String name = AssetUtil.formatPath(localFullUriBody);
			return "file://" + this.context.getPackageName() + "/" + name;
		} else if (localFullUriBody.startsWith("/data")) {
			return "file://" + localFullUriBody;
		} else {
			// Every other path, such as a remote url, is converted by ImageLoadUtil.
			String imageUri = ImageLoadUtil.toImageUri("" + localFullUriBody);
			return imageUri;
		}
	}

	/**
	 * position must be below infos.size(); setData only passes indexes that fit the count it has
	 * checked.
	 */
	private void bindImage(SimpleDraweeView imageView, ImageView hasGifView,
			final List<AttachesEntity> infos, final int position,
			final Context context) {
		// Concatenating with "" turns a null url into the text "null", so formatPath never
		// receives null.
		String string = AssetUtil.formatPath("" + infos.get(position).getUrl());
		GenericDraweeHierarchy h = imageView.getHierarchy();
		
		if (random == null) {
			random = new Random();
		}
		// Picks a random placeholder from the first seven defaultDrawables, so that array needs at
		// least seven entries. The same drawable is the placeholder and the failure image.
		Drawable drawable = StaticUtil.defaultDrawables[random.nextInt(7)];
		h.setPlaceholderImage(drawable);
		h.setFailureImage(drawable);

		String displayUri = resolveDisplayUri(string);
		ImageLoadUtil.loadImage(imageView, displayUri, 300, 300);

		// A new listener replaces the old one on each bind and captures the current list and
		// index, so a tap after rebinding opens the new data.
		imageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				openPhotoViewer(infos, position, context);
			}
		});

		// 显示gif图标
		if (ImageLoadUtil.isGif("" + string)) {
			hasGifView.setVisibility(View.VISIBLE);
		} else {
			hasGifView.setVisibility(View.GONE);
		}
	}

	/**
	 * 打开图片浏览界面
	 * 
	 */
	private void openPhotoViewer(List<AttachesEntity> infos, int position,
			Context context) {
		// The list is cast to Serializable to go into the intent; a list type that is not
		// serializable throws ClassCastException here.
		Intent intent = new Intent(context, PhotoSeeAndSaveActivity.class);
		// The viewer gets the entire list under "photo_list" and the tapped index under
		// "position", so it can page through every attachment starting at the one tapped.
		intent.putExtra("photo_list", (Serializable) infos);
		intent.putExtra("position", position);
		// No new-task flag is added, so the context passed through setData should be an Activity.
		context.startActivity(intent);
	}
}
