package unnamed;

/**
 * Resource IDs used by the expandable item widget.
 */
public final class ResourceIds {

  /** The style resource IDs for this library. */
  public static final class Styleable {
    /** The {@code styleable#ExpandableItemStyle} IDs. */
    public static final int[] ExpandableItemStyle = { 2130903254 };
    /**
     * Index constants are positions in the matching array above. Reordering an array requires
     * renumbering its indices.
     */
    public static final int ExpandableItemStyle_expandableItemStyle = 0;

    /** The {@code styleable#ExpandableItem} IDs. */
    public static final int[] ExpandableItem = {
            2130903243, // duration
            2130903337, // layoutContent
            2130903338, // layoutHeader
    };

    /**
     * These three indices follow the order of the ExpandableItem array: duration at 0,
     * layoutContent at 1, layoutHeader at 2.
     */
    public static final int ExpandableItem_duration = 0; // Duration of animations to expand/collapse the view (ms).
    public static final int ExpandableItem_layoutContent = 1; // Layout resource for the content of the view.
    public static final int ExpandableItem_layoutHeader = 2; // Layout resource for the header of the view.

    /** The {@code styleable#RecyclerView} IDs. */
    public static final int[] RecyclerView = {
      16842948, // android:orientation
      16842993, // android:descendantFocusability
      2130903269, // fastScrollEnabled
      2130903270, // fastScrollHorizontalThumbDrawable
      2130903271, // fastScrollHorizontalTrackDrawable
      2130903272, // fastScrollVerticalThumbDrawable
      2130903273, // fastScrollVerticalTrackDrawable
      2130903339, // layoutManager
      2130903481, // reverseLayout
      2130903532, // spanCount
      2130903552 // stackFromEnd
    };

    /**
     * Positions in the RecyclerView array. Each index must match the position of its attribute in
     * that array.
     */
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_android_descendantFocusability = 1;
    public static final int RecyclerView_fastScrollEnabled = 2;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
    public static final int RecyclerView_layoutManager = 7;
    public static final int RecyclerView_reverseLayout = 8;
    public static final int RecyclerView_spanCount = 9;
    public static final int RecyclerView_stackFromEnd = 10;
  }

  /** The resource IDs for the styleable attributes. */
  public static final class Attr {
    /** {@code attr#expandableItemStyle} value. */
    public static final int expandableItemStyle = 2130903254;

    /** {@code attr#duration} value. */
    public static final int duration = 2130903243;

    /** {@code attr#layoutContent} value. */
    public static final int layoutContent = 2130903337;

    /** {@code attr#layoutHeader} value. */
    public static final int layoutHeader = 2130903338;

    /**
     * These values equal the corresponding entries of the RecyclerView array.
     */
    public static final int layoutManager = 2130903339;
    public static final int reverseLayout = 2130903481;
    public static final int spanCount = 2130903532;
    public static final int stackFromEnd = 2130903552;
  }

  /** The layout resource IDs for this library. */
  public static final class Layout {
    /** {@code layout#widget_expandableitem} value. */
    public static final int widget_expandableitem = 2131427460;
  }

  /** The ID resource IDs for this library. */
  public static final class Id {

    /** {@code id#widget_expandableitem_contentlayout} value. */
    public static final int widget_expandableitem_contentlayout = 2131231284;

    /** {@code id#widget_expandableitem_headerlayout} value. */
    public static final int widget_expandableitem_headerlayout = 2131231285;

    /**
     * An id outside the widget_expandableitem ids, kept in the same class.
     */
    public static final int item_touch_helper_previous_elevation = 2131230937;
  }
}
