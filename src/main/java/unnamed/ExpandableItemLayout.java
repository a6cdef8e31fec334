/*
 * A header-and-content row that inflates caller-chosen header and content layouts, named by styled
 * attributes, into its own container layout, and can shrink the content away with a height
 * animation. The constructor builds the views, hides the content and installs a touch listener on
 * the header that calls collapse when a touch is released while the content is shown. collapse
 * runs collapseView on the content container and uses the animating flag to ignore further
 * collapses for one animation duration. The contentShown flag is shared by the touch listener, the
 * animation and isContentShown.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

public class ExpandableItemLayout extends RelativeLayout {

  // Key for the view tag.
  static final String TAG = ExpandableItemLayout.class.getCanonicalName();

  private final ViewGroup headerLayout;
  private final ViewGroup contentLayout;
  private int duration; // The animation duration.
  private boolean collapsed = true;
  private boolean animating = false;
  private boolean contentShown = false;

  public ExpandableItemLayout(Context context) {
    this(context, null);
  }

  public ExpandableItemLayout(Context context, AttributeSet attrs) {
    this(context, attrs, ResourceIds.Attr.expandableItemStyle);
  }

  public ExpandableItemLayout(final Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(ResourceIds.Layout.widget_expandableitem, this, true);

    // Find the layouts and the custom attributes.
    headerLayout = findViewById(ResourceIds.Id.widget_expandableitem_headerlayout);
    contentLayout = findViewById(ResourceIds.Id.widget_expandableitem_contentlayout);

    // When an attribute is not set on the view itself, defStyle supplies it from the theme
    // attribute that the shorter constructors pass in.
    TypedArray a =
        context.obtainStyledAttributes(attrs, ResourceIds.Styleable.ExpandableItem, defStyle, 0);
    int headerId = a.getResourceId(ResourceIds.Styleable.ExpandableItem_layoutHeader, -1);
    int contentId = a.getResourceId(ResourceIds.Styleable.ExpandableItem_layoutContent, -1);
    // Without a duration attribute, the platform's short animation time is used.
    duration =
        a.getInt(ResourceIds.Styleable.ExpandableItem_duration, // Default duration if duration attribute is missing.
            context.getResources().getInteger(android.R.integer.config_shortAnimTime));
    // The TypedArray is recycled before the check below, so it is released even when the
    // constructor throws.
    a.recycle();

    // -1 is the default passed to getResourceId above, so it means the attribute was not given.
    if (headerId == -1 || contentId == -1) {
      throw new IllegalArgumentException("HeaderLayout and ContentLayout cannot be null!");
    }

    // In the layout editor construction stops here: no header or content is inflated, no touch
    // listener is set and no tag is applied.
    if (isInEditMode()) {
      return;
    }

    // Inflate the header and content views into their layouts.
    View header = inflater.inflate(headerId, headerLayout, false);
    header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    headerLayout.addView(header);
    // Set the header touch listener.
    headerLayout.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Hide it if shown.
        if (isContentShown()) {
          // Only the release of a touch collapses; other actions fall through to the return below.
          if (event.getAction() == MotionEvent.ACTION_UP) {
            collapse();
            collapsed = true;
          }
        }
        // Returning true for ACTION_DOWN while the content is shown claims the gesture, so the
        // matching ACTION_UP reaches this listener; otherwise false lets the touch pass on.
        return isContentShown() && event.getAction() == MotionEvent.ACTION_DOWN;
      }
    });
    View content = inflater.inflate(contentId, contentLayout, false);
    content.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    contentLayout.addView(content);
    // The content starts hidden.
    contentLayout.setVisibility(View.GONE);

    // The tag value TAG lets this view be found by tag.
    setTag(TAG);
  }

  /**
   * Collapse an animated view, making it GONE when finished.
   *
   * @param view the view to collapse
   */
  private void collapseView(final View view) {
    contentShown = false;
    // The height is captured once so every frame shrinks from the same start height.
    final int height = view.getMeasuredHeight();
    Animation animation = new Animation() {
      @Override
      protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The final frame hides the view instead of setting its height to zero.
        if (interpolatedTime == 1f) {
          view.setVisibility(View.GONE);
          contentShown = false;
        } else {
          ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
          // Height shrinks linearly, e.g. a 200 px view at interpolated time 0.25 gets 200 - 50 =
          // 150.
          layoutParams.height = height - (int) (height * interpolatedTime);
          view.requestLayout();
        }
      }
    };
    animation.setDuration(duration);
    view.startAnimation(animation);
  }

  public void collapse() {
    if(!animating) {
      // We went from expanded to collapsed.
      collapseView(contentLayout);
      animating = true;
      // The Handler uses the calling thread's looper; after one duration it clears animating, and
      // a collapse called before then skips the animation.
      Handler handler = new Handler();
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          animating = false;
        }
      }, duration);
    }
    // Set even when the animation was skipped.
    collapsed = true;
  }

  public void setDuration(int duration) {
    this.duration = duration;
  }

  public int getDuration() {
    return this.duration;
  }

  /**
   * @return The header layout.
   */
  public ViewGroup getHeaderLayout() {
    return headerLayout;
  }

  /**
   * @return The content layout.
   */
  public ViewGroup getContentLayout() {
    return contentLayout;
  }

  /**
   * @return whether the content is shown.
   */
  public boolean isContentShown() {
    return contentShown;
  }
}
