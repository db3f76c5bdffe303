/*
 * Full-screen pager over a list of ImageBean pictures, opened through start with a starting
 * position. onCreate reads the list from the intent, then initMiddleView builds one indicator dot
 * per image and a ViewPager. Its adapter fills the view cache lazily: each page is downloaded with
 * Glide, wrapped in a zoomable view, and the adapter is notified so the pager rebuilds the page.
 * mIndex follows the visible page, so only that page's load shows and hides the progress dialog.
 * Tapping a normal image or pressing back closes the screen with a scale-out animation.
 */
package com.prinenor.zhaocai.app.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.image.model.ImageBean;
import com.prinenor.zhaocai.app.utils.DensityUtil;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.StaticMethod;
import com.prinenor.zhaocai.app.view.TouchImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EditPicListActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
	/**
	 * One dot per image, in list order; the selected page's dot uses indicator_vp and the rest use
	 * indicator_pic.
	 */
	private ImageView[] tips;
	/**
	 * Page views indexed by position; a slot stays null until its image has loaded. Its length is
	 * the pager's page count.
	 */
	private View[] mImageViews;
	private ViewGroup viewgroup;
	private ViewPager viewPager;
    private Intent lastIntent;
    /**
     * Starts at the intent's position and is updated in onPageSelected.
     */
    private int mIndex;
    private List<ImageBean> detailImages = new ArrayList<>();
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            back();
        }
    };

    public static void start(Activity activity, int position, List<ImageBean> imageBeans) {
        Intent intent = new Intent(activity, EditPicListActivity.class);
        intent.putExtra("position", position);
        // The list travels as a Serializable extra, so the caller's List must be serializable, as
        // ArrayList is; otherwise this cast throws.
        intent.putExtra("imagelist", (Serializable) imageBeans);
        StaticMethod.scaleInActivity(activity, intent);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_piclist);
		lastIntent = getIntent();
        detailImages = (List<ImageBean>) getIntent().getSerializableExtra("imagelist");
		initMiddleView();
	}

    private void back() {
        finish();
        overridePendingTransition(0, R.anim.pic_scale_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        back();
    }

    private void initMiddleView() {
		viewgroup = (ViewGroup) findViewById(R.id.viewGroup);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		tips = new ImageView[detailImages.size()];
		for (int i = 0; i < tips.length; i++) {
			ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
			tips[i] = imageView;
			// Dot 0 starts out selected. For a non-zero start position, setCurrentItem below fires
			// onPageSelected, which moves the highlight.
			if (i == 0) {
				tips[i].setBackgroundResource(R.drawable.indicator_vp);
			} else {
				tips[i].setBackgroundResource(R.drawable.indicator_pic);
			}
			// Each dot gets 5dp on both sides, so neighbouring dots are 10dp apart.
			int space = DensityUtil.dip2px(this, 5);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			layoutParams.leftMargin = space;
			layoutParams.rightMargin = space;
			viewgroup.addView(imageView, layoutParams);
		}

        // The array must exist before setAdapter, because getCount reads its length.
        mImageViews = new View[detailImages.size()];
		viewPager.setAdapter(new MyAdapter());
		viewPager.addOnPageChangeListener(this);

        // ViewPager clamps an out-of-range position into 0 to count-1.
        mIndex = lastIntent.getIntExtra("position", 0);
		viewPager.setCurrentItem(mIndex);
	}

    @Override
    public void onPageScrollStateChanged(int arg0) {
	}

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

    @Override
    public void onPageSelected(int arg0) {
		setImageBackground(arg0);
        mIndex = arg0;
	}

	private void setImageBackground(int selectItems) {
		for (int i = 0; i < tips.length; i++) {
			if (i == selectItems) {
				tips[i].setBackgroundResource(R.drawable.indicator_vp);
			} else {
				tips[i].setBackgroundResource(R.drawable.indicator_pic);
			}
		}
	}

    // ViewPager的Adapter
    public class MyAdapter extends PagerAdapter {
        /**
         * On the first visit to a position, this starts a Glide load and returns the still-null
         * slot. When the image arrives, notifyDataSetChanged together with POSITION_NONE makes the
         * pager call this again, and the cached view is then attached.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            if (mImageViews[position] == null) {
                ImageBean imageBean = detailImages.get(position);
                final String path = imageBean.getUrl();
                // Falls back to the thumbnail only when the full URL is empty.
                final String downloadUrl = TextUtils.isEmpty(path) ? imageBean.getThumb() : path;

                // The dialog belongs only to the page in view; neighbouring pages load without it.
                if (position == mIndex) {
                    showCircleDialog();
                }

                Glide.with(EditPicListActivity.this).load(downloadUrl).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (position == mIndex) {
                            hideProgressDialog();
                        }
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (position == mIndex) {
                            hideProgressDialog();
                        }
                        if (!(resource instanceof BitmapDrawable)) {
                            LogUtil.e("EditPicListActivity", "resource is not bitmap drawable");
                            return;
                        }

                        float width = (int) DensityUtil.getWidthInPx(EditPicListActivity.this);
                        Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                        // Bitmaps taller than 4096 px use SubsamplingScaleImageView with a
                        // width-fit scale: a 1080 px screen and a 540 px wide bitmap give scale 2,
                        // centred on point (0,0). This view gets no click listener, so from it
                        // only back closes the screen.
                        if (bitmap.getHeight() > 4096) {
                            SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(EditPicListActivity.this);
                            mImageViews[position] = imageView;
                            imageView.setTag(downloadUrl);
                            float scale = (float) width / (float) bitmap.getWidth();
                            imageView.setImage(ImageSource.bitmap(bitmap), new ImageViewState(scale, new PointF(0, 0), 0));
                            notifyDataSetChanged();
                        } else {
                            TouchImageView imageView = new TouchImageView(EditPicListActivity.this);
                            imageView.setTag(downloadUrl);
                            imageView.setOnClickListener(onClickListener);
                            mImageViews[position] = imageView;
                            final TouchImageView finalImgView = imageView;
                            final Bitmap finalBitmap = bitmap;
                            // Runs before the first draw, when the view has its size. If the
                            // width-fitted image is taller than the view, z is passed to setZoom
                            // and setMinZoom. Example: view 1080x1920, bitmap 1080x3000 gives
                            // mZoom 1, imgH 3000 and z of about 1.56.
                            finalImgView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                boolean hasMeasured = false;

                                @Override
                                public boolean onPreDraw() {
                                    if (!hasMeasured) {
                                        hasMeasured = true;
                                        int actH = finalImgView.getHeight();
                                        float mZoom = (float) finalImgView.getWidth() / (float) finalBitmap.getWidth();
                                        float imgH = finalBitmap.getHeight() * mZoom;
                                        if (actH < imgH) {
                                            float z = imgH / (float) actH;
                                            finalImgView.setZoom(z, 0, 0);
                                            finalImgView.setMinZoom(z);
                                        }
                                    }
                                    // The listener removes itself after this first call and
                                    // returns true, so drawing goes ahead.
                                    finalImgView.getViewTreeObserver().removeOnPreDrawListener(this);
                                    return true;
                                }
                            });
                            finalImgView.setImageBitmap(finalBitmap);
                            imageView.setBackgroundResource(R.color.transparent_color);
                            notifyDataSetChanged();
                        }

                    }
                });

            }

            // Removes the view from the container before adding it again, because addView throws
            // for a child that already has a parent.
            if (mImageViews[position] != null) {
                if (mImageViews[position].getParent() != null) {
                    container.removeView(mImageViews[position]);
                }
                container.addView(mImageViews[position]);
            }

            return mImageViews[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays cached in mImageViews, so coming back to the page
            // skips the download.
            container.removeView(mImageViews[position]);
        }

        @Override
        public int getCount() {
            return mImageViews.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes every notifyDataSetChanged rebuild all live pages,
            // which is how a freshly loaded page gets its view.
            return PagerAdapter.POSITION_NONE;
        }
    }

    /**
     * Scales to exactly w by h without keeping the aspect ratio, with filtering on. For example,
     * 200x100 to 100x100 gives sx 0.5 and sy 1.
     */
    public static Bitmap resizeImage(Bitmap bitmap, int w, int h)
    {
	    int width = bitmap.getWidth();
	    int height = bitmap.getHeight();
	    Matrix matrix = new Matrix();
	    float sx = (float) w/width;
		float sy = (float) h/height;
	    matrix.postScale(sx, sy);
	    return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,true);
    }

	@Override
	public void initView() {

	}

	@Override
	public void initData() {

	}

	@Override
	public void initEvent() {

	}
}
