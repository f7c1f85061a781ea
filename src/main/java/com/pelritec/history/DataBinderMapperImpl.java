/*
 * Turns a layout resource id and its inflated root view into the matching generated binding
 * object, and maps tag strings and bindable ids back to layout ids and names. Both getDataBinder
 * overloads first turn the resource id into a small internal code through
 * INTERNAL_LAYOUT_ID_LOOKUP, where zero means the layout is not one of the six known here. For a
 * single root, the view's tag must equal that layout's expected tag string, or an exception is
 * thrown. collectDependencies returns the base-adapters mapper of the data binding library.
 */
package com.pelritec.history;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelritec.history.databinding.ActivityMainBindingImpl;
import com.pelritec.history.databinding.ActivityPersonDetailBindingImpl;
import com.pelritec.history.databinding.ActivityStudyProgressBindingImpl;
import com.pelritec.history.databinding.AnswerItemLayoutBindingImpl;
import com.pelritec.history.databinding.DynastyDetailLayoutBindingImpl;
import com.pelritec.history.databinding.ItemStudyProgressBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYPERSONDETAIL = 2;

  private static final int LAYOUT_ACTIVITYSTUDYPROGRESS = 3;

  private static final int LAYOUT_ANSWERITEMLAYOUT = 4;

  private static final int LAYOUT_DYNASTYDETAILLAYOUT = 5;

  private static final int LAYOUT_ITEMSTUDYPROGRESS = 6;

  /**
   * Keyed by R.layout id, with codes starting at 1 so that the zero SparseIntArray.get returns for
   * a missing key can mean an unknown layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_detail, LAYOUT_ACTIVITYPERSONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study_progress, LAYOUT_ACTIVITYSTUDYPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.answer_item_layout, LAYOUT_ANSWERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynasty_detail_layout, LAYOUT_DYNASTYDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_progress, LAYOUT_ITEMSTUDYPROGRESS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_study_progress gives 3, while activity_webview, which is
    // never put in the table, gives 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is compared below with the layout's expected tag string, and a missing tag throws
      // rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag string, so a known layout whose view carries any other
      // tag throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONDETAIL: {
          if ("layout/activity_person_detail_0".equals(tag)) {
            return new ActivityPersonDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDYPROGRESS: {
          if ("layout/activity_study_progress_0".equals(tag)) {
            return new ActivityStudyProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_study_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ANSWERITEMLAYOUT: {
          if ("layout/answer_item_layout_0".equals(tag)) {
            return new AnswerItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for answer_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNASTYDETAILLAYOUT: {
          if ("layout/dynasty_detail_layout_0".equals(tag)) {
            return new DynastyDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynasty_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDYPROGRESS: {
          if ("layout/item_study_progress_0".equals(tag)) {
            return new ItemStudyProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_progress is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every case above
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and for a known layout a missing tag throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case here builds a binding from several roots, so a known layout with a tag also ends in
    // null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Inverse of the tag strings tested in getDataBinder, so "layout/item_study_progress_0"
    // returns R.layout.item_study_progress, and an unknown tag returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id of 1 gives "viewModel", and ids other than 0 and 1 give null, since SparseArray.get
    // returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so that the table is built on the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds the same six tags getDataBinder compares against, so a tag added there must be added
     * here too for getLayoutId to resolve it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_person_detail_0", R.layout.activity_person_detail);
      sKeys.put("layout/activity_study_progress_0", R.layout.activity_study_progress);
      sKeys.put("layout/answer_item_layout_0", R.layout.answer_item_layout);
      sKeys.put("layout/dynasty_detail_layout_0", R.layout.dynasty_detail_layout);
      sKeys.put("layout/item_study_progress_0", R.layout.item_study_progress);
    }
  }
}
