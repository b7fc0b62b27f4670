/*
 * Shows a paged list of community posts from the server in a RecyclerView, filtered by values read
 * from the fragment arguments, with two optional header views above it. Each row is drawn in the
 * adapter's convert step: a title with badge icons, the visibility label, a record card, content
 * with clickable #topic# spans, an image or video grid, the latest comments, praise and comment
 * counts, and an owner-only settings button. The host pages the list through loadMore and refresh
 * and learns the outcome through LoadMoreFinishListener. Opening a post stores it in
 * selectedPostbean and selectedPosition, which the change receiver, the delete call and the
 * visibility call later read. Every click first goes through shouldInterrupt, which passes it to
 * the host listener when state is "1" or "3".
 */
package com.elrivia.help.fragment.main.community;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.R;
import com.elrivia.help.activity.homepage.PersonalHomepageActivity;
import com.elrivia.help.activity.medical.association.home.SubAssociationActivity;
import com.elrivia.help.activity.medical.association.home.view.PatientHeaderView;
import com.elrivia.help.activity.medical.association.home.view.PostHeaderView;
import com.elrivia.help.activity.medical.association.service.impl.IEmptyView;
import com.elrivia.help.activity.medical.association.service.impl.RvHelper;
import com.elrivia.help.activity.patient.community.PicPreviewActivity;
import com.elrivia.help.activity.patient.community.VideoActivity;
import com.elrivia.help.activity.patient.publish.TopicDetailActivity;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.bean.doctor.ChildrenListEntity;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.post.ImgsBean;
import com.elrivia.help.bean.post.PostBean;
import com.elrivia.help.bean.post.PostRequest;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.fragment.base.BaseFragment;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.UnCancelDialog;
import com.elrivia.help.view.dialog.HintDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

/**
 * Implements IEmptyView so the empty view is attached only after the first response, whatever its
 * outcome, rather than while the first page is still loading.
 */
public class PostsFragment extends BaseFragment implements IEmptyView {

  @BindView(R.id.view_patient)
  PatientHeaderView viewPatient;
  @BindView(R.id.view_function)
  PostHeaderView viewFunction;
  @BindView(R.id.rv_posts)
  RecyclerView rvPosts;
  @BindView(R.id.cl_view)
  ConstraintLayout clView;
  Unbinder unbinder;
  /**
   * Set when a row is opened or its settings button is tapped. It is read by the change receiver,
   * postSetting and postDelete, and reset to null after a successful delete.
   */
  private PostBean selectedPostbean;
  /**
   * Stays at -1 until showPostDetail stores a row position. While it is -1 the receiver ignores
   * change broadcasts. Nothing sets it back to -1.
   */
  private int selectedPosition = -1;
  private CommentAdapter commentAdapter;
  private PostChangeReceiver receiver;
  List<ChildrenListEntity> childrenListEntities;
  private String carPersonType;
  /**
   * Keeps the empty view from being attached more than once, since setupEmptyView runs after every
   * load, both on success and on failure.
   */
  boolean isEmptyViewSet = false;
  @Override
  public void setupEmptyView() {
    if (!isEmptyViewSet){
      isEmptyViewSet = true;
      // The RecyclerView's parent is passed as the container the empty view is attached to.
      RvHelper.setEmptyView(adapter,(ViewGroup) rvPosts.getParent());
    }
  }

  /**
   * Syncs the praise state and count of the last opened post when the detail screen broadcasts a
   * change, then redraws only that row.
   */
  public class PostChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      switch (action) {
        case "com.elrivia.help.postsChange":
          if (selectedPosition != -1) {
            // If an extra is absent, the defaults are not praised and a count of 0.
            boolean isPraise = intent.getBooleanExtra("praise",false);
            int praiseNum = intent.getIntExtra("praiseNum", 0);
            // The count is stored as a string because that is what PostBean's praises field holds;
            // for example, 12 becomes "12".
            selectedPostbean.setPraises(String.valueOf(praiseNum));
            selectedPostbean.setIsPraise(isPraise);
            adapter.notifyItemChanged(selectedPosition);
          }
          break;
          default:
            break;
      }
    }
  }

  /**
   * Receives the click in place of the normal action whenever shouldInterrupt decides to block it.
   */
  private OnInterreptListener onInterreptListener;

  public OnInterreptListener getOnInterreptListener() {
    return onInterreptListener;
  }

  public void setOnInterreptListener(OnInterreptListener onInterreptListener) {
    this.onInterreptListener = onInterreptListener;
  }

  public interface OnInterreptListener {
    void onViewClick();
  }

  /**
   * Told after each load whether this carType has reached its last page. A null page and a failed
   * request both report last page as true.
   */
  private LoadMoreFinishListener loadMoreFinishListener;

  public void setLoadMoreFinishListener(LoadMoreFinishListener loadMoreFinishListener) {
    this.loadMoreFinishListener = loadMoreFinishListener;
  }

  public interface LoadMoreFinishListener {
    void onFinishLoadMore(String carType, boolean isLast);
  }


  /**
   * Page numbers start at 1. For example, after a refresh two loadMore calls ask for pages 2 and
   * 3; with pageSize 10, that is items 11–30.
   */
  private int pageNum = 1;
  private int pageSize = 10;
  //帖子类型
  String carType = null;
  //科室Id
  String communityId = null;
  //当前科室类型
  String communityType = null;
  /**
   * When non-empty, the request filters by this user instead of medTopTag.
   */
  String userId = null;
  //是否跳转医生认证
  String state = null;
  //是否搜索病友
  String medTopTag = null;
  /**
   * Both dialogs are created once and reused for every row. Their isAdded checks stop a second
   * show while one is already on screen.
   */
  PostSettingDialog settingDialog= new PostSettingDialog();
  PostRangeDialog rangeDialog = new PostRangeDialog();

  /**
   * Takes effect on the next click, because shouldInterrupt reads state each time. onCreateView
   * overwrites it with the "state" argument.
   */
  public void setState(String state) {
    this.state = state;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_posts, container, false);
    unbinder = ButterKnife.bind(this, view);
    // The arguments are used directly, so the fragment must be created with a Bundle. Values
    // missing from the Bundle stay null.
    Bundle arguments = getArguments();
    carType = arguments.getString("carType");
    communityId = arguments.getString("communityId");
    communityType = arguments.getString("communityType");
    userId = arguments.getString("userId");
    state = arguments.getString("state");
    medTopTag = arguments.getString("medTopTag");
    Log.e("dev_user","medTopTag = " + medTopTag);
    // The children list is cast unchecked from a Serializable argument.
    childrenListEntities = (List<ChildrenListEntity>) arguments.getSerializable("childList");
    // init must follow ButterKnife.bind, because it uses the bound header and list views.
    init();

    return view;
  }

  /**
   * A non-null list shows the function header and hides the patient header. An empty list is then
   * hidden again by the private setChildrenList. A null list hides only the function header and
   * leaves the patient header as it was.
   */
  public void setChildrenList(List<ChildrenListEntity> childrenListEntities) {
    if (childrenListEntities != null) {
      this.childrenListEntities = childrenListEntities;
      viewFunction.setVisibility(View.VISIBLE);
      viewPatient.setVisibility(View.GONE);
      setChildrenList();
    } else {
      viewFunction.setVisibility(View.GONE);
    }
  }

  /**
   * Advances the page before fetching, so the success handler appends instead of replacing because
   * pageNum is then above 1.
   */
  public void loadMore() {
    pageNum++;
    getGeneraInvitationList();
  }

  public void refresh() {
    // The list is emptied at once, but the adapter is only notified when a response arrives with a
    // non-null list.
    list.clear();
    pageNum = 1;
    getGeneraInvitationList();
  }

  /**
   * Unregisters any earlier receiver before registering a new one, so running init again does not
   * leave two receivers. LocalBroadcastManager delivers only broadcasts sent inside this app
   * process.
   */
  private void registBroadcast() {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("com.elrivia.help.postsChange");
    if (receiver != null) {
      LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }
    receiver = new PostChangeReceiver();
    LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
  }

  public void getGeneraInvitationList() {
    try {
      // A modal loading dialog is shown for the request and dismissed in both the success and the
      // failure callback.
      UnCancelDialog unCancelDialog = UnCancelDialog.getInstance(getActivity(), false);
      unCancelDialog.show();
      PagingParam<PostRequest> pagingParam = new PagingParam<>();
      pagingParam.setPageNum(pageNum);
      pagingParam.setPageSize(pageSize);
      PostRequest postRequest = new PostRequest();
      postRequest.setCommunityId(communityId);
      postRequest.setLoginUserId(manager.getSession().getUserId());
      postRequest.setCarType(carType);
      postRequest.setCarPersonType(carPersonType);

      // userId takes precedence over medTopTag, and only one of the two is sent. For example, an
      // empty userId and a medTopTag of "x" sends medTopTag "x". carType is sent in every case.
      if (!TextUtils.isEmpty(userId)) {
        postRequest.setUserId(userId);
      } else if (!TextUtils.isEmpty(medTopTag)) {
        postRequest.setMedTopTag(medTopTag);
      } else {
        postRequest.setCarType(carType);
      }
      pagingParam.setValue(postRequest);
      Call<BaseBean<PagerBean<PostBean>>> call = server.getService().getGeneraInvitationList(pagingParam);
      mRetrofitManager.call(call, new RetrofitCallback<PagerBean<PostBean>>() {
        @Override
        public void success(PagerBean<PostBean> pagerBean) {
          unCancelDialog.dismiss();
          rvPosts.setVisibility(View.VISIBLE);

          // A null page leaves the current list as it is and is reported as the last page.
          if (pagerBean == null) {
            if (loadMoreFinishListener != null) {
              loadMoreFinishListener.onFinishLoadMore(carType, true);
            }
            setupEmptyView();
            return;
          }

          if (loadMoreFinishListener != null) {
            // isLast is the inverse of hasNextPage. For example, hasNextPage false reports true,
            // and the host stops loading more.
            loadMoreFinishListener.onFinishLoadMore(carType, !pagerBean.isHasNextPage());
          }

          if (pagerBean.getList() == null) {
            setupEmptyView();
            return;
          }
          // On page 1 the list is replaced, which also covers the first load from init where
          // refresh never ran.
          if (pageNum == 1) {
            list.clear();
          }
          list.addAll(pagerBean.getList());
          adapter.notifyDataSetChanged();
          setupEmptyView();
        }

        @Override
        public void failure(ApiErrorBean apiErrorBean) {
          unCancelDialog.dismiss();
          if (loadMoreFinishListener != null) {
            loadMoreFinishListener.onFinishLoadMore(carType, true);
          }
          // On failure the list is hidden, so only the empty view remains.
          rvPosts.setVisibility(View.GONE);
          setupEmptyView();
        }
      });

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The adapter is created in init over this same list object. Changes are made to the list in
   * place so the adapter sees them.
   */
  BaseQuickAdapter<PostBean, BaseViewHolder> adapter = null;
  private ArrayList<PostBean> list = new ArrayList<>();

  /**
   * Returns true and calls the host listener only when a listener is set and state is "1" or "3".
   * For example, with state "3" and a listener, tapping an avatar calls onViewClick and opens
   * nothing. Without a listener, every action goes ahead.
   */
  private boolean shouldInterrupt() {
    if (onInterreptListener != null && (TextUtils.equals("1", state)
        || TextUtils.equals("3", state))) {
      onInterreptListener.onViewClick();
      return true;
    }
    return false;
  }

  private void init() {
    registBroadcast();
    setChildrenList();
    // The patient header appears only when carType is "1" and communityType is "3". Choosing an
    // item in it sets carPersonType as a request filter and reloads from page 1.
    viewPatient
        .setVisibility(
            TextUtils.equals("1", carType) && TextUtils.equals("3", communityType) ? View.VISIBLE
                : View.GONE);
    viewPatient.setOnItemClickListener(new PatientHeaderView.OnItemClickListener() {
      @Override
      public void onItemClick(String carPersonType) {
        PostsFragment.this.carPersonType = carPersonType;
        refresh();
      }
    });

    rvPosts.setLayoutManager(new LinearLayoutManager(getActivity()));
    // convert runs on every bind of a recycled row, so all listeners and per-row adapters are set
    // again each time and capture the current item.
    rvPosts.setAdapter(adapter = new BaseQuickAdapter<PostBean, BaseViewHolder>(
        R.layout.item_posts, list) {
      @Override
      protected void convert(BaseViewHolder helper, PostBean item) {
        TextView tvTitle = helper.itemView.findViewById(R.id.tv_title);
        setTitle(helper, item, tvTitle);
        // A show state of "1" gets the public label; any other value gets the self-only label.
        helper.setText(R.id.tv_state,
            TextUtils.equals(item.getCarShowState(), "1") ? "公开" : "仅自己可见");
        setRecord(helper, item);
        //处理权限
        helper.setGone(R.id.cl_setting, item.isIsCurrentDoctor());

        TextView tvContent = helper.itemView.findViewById(R.id.tv_content);
        setContent(helper, item, tvContent);

        PostInfoView infoView = helper.itemView.findViewById(R.id.view_info);
        infoView.setData(item);
        // The subtitle is hidden when it is empty, so a recycled row never shows a stale subtitle.
        if (TextUtils.isEmpty(item.getCarSubtitle())) {
          helper.setGone(R.id.tv_subtitle, false);
        } else {
          helper.setGone(R.id.tv_subtitle, true);
          helper.setText(R.id.tv_subtitle, item.getCarSubtitle());
        }

        //点击用户头像
        infoView.setHeaderClickListner(new PostInfoView.onHeaderClickListner() {
          @Override
          public void onHeadClick() {
            if (shouldInterrupt()) {
              return;
            }
            // For carType "10", an avatar tap does nothing once it passes the interrupt check.
            if(!TextUtils.equals("10",carType)) {
              PersonalHomepageActivity.actionStart(getActivity(), communityId, communityType, item.getCarPersonId(),item.getCarPersonType());
            }

          }
        });
        //设置图片或视频
        setImages(helper, item);
        //设置评论
        setComment(helper, item);
        //点赞评论数
        setNums(helper, item);

        // Tapping anywhere on the row opens the post detail, the same as tapping a comment.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            showPostDetail(item, helper);
          }
        });

        //设置权限
        setPermission(helper, item);
      }

      // Opens the shared settings dialog for this row, then sets its listeners so they point at
      // this row's item and holder. Delete asks for confirmation first. Share opens the range
      // dialog preselected with the post's current show state and sends "1" for public or "4" for
      // private.
      private void setPermission(BaseViewHolder helper, PostBean item) {
        helper.itemView.findViewById(R.id.cl_setting).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (shouldInterrupt()){
              return;
            }
            // The post is recorded before the isAdded check, so postSetting and postDelete act on
            // the row that was tapped last.
            selectedPostbean = item;
            if (!settingDialog.isAdded()){
              settingDialog.show(getFragmentManager(),"settingdialog");
              settingDialog.setBottomDialogOnClickListener(new PostSettingDialog.BottomDialogOnClickListener() {
                @Override
                public void onDeleteClick() {
                  new HintDialog(getActivity(), null, "确定删除该帖子吗？", "确定", "取消", new HintDialog.OnButtonClickListener() {
                    @Override
                    public void onYesClick() {
                      //确认删除
                      postDelete();
                    }

                    @Override
                    public void onNoClick() {

                    }
                  }).show();
                }

                @Override
                public void onShareClick() {
                    if (!rangeDialog.isAdded()){
                      rangeDialog.setCurrentStatus(PostRangeDialog.CarShowState.getStateByString(selectedPostbean.getCarShowState()));
                      rangeDialog.show(getFragmentManager(),"range");
                      rangeDialog.setRangeOnClickListener(new PostRangeDialog.RangeDialogOnClickListener() {
                        @Override
                        public void onPublicClick() {
                          //公开
                          postSetting("1",helper.getLayoutPosition());
                        }

                        @Override
                        public void onPrivateClick() {
                          //私密
                          postSetting("4",helper.getLayoutPosition());
                        }
                      });
                    }
                }
              });
            }

          }
        });
      }

      // Sets the praise toggle and the counts. The icon and the count colour both follow
      // isIsPraise, and both counts are shown as the strings the server sends.
      private void setNums(BaseViewHolder helper, PostBean item) {
        helper.itemView.findViewById(R.id.ll_raise).setOnClickListener(v -> {
          if (shouldInterrupt()) {
            return;
          }
          postRaise(item, helper.getLayoutPosition());
        });

        helper.setImageResource(R.id.iv_raise,
            item.isIsPraise() ? R.mipmap.ic_post_raised : R.mipmap.ic_posts_raise);
        helper.setText(R.id.tv_raise_count, item.getPraises());
        helper.setTextColor(R.id.tv_raise_count,
            item.isIsPraise() ? ContextCompat.getColor(getActivity(), R.color.color_register)
                : ContextCompat.getColor(getActivity(), R.color.c_a8acbc));
        helper.setText(R.id.tv_comment_count, item.getCommentNum());
      }

      // Gives the nested comment list a new layout manager and adapter on each bind. Tapping a
      // comment opens the post detail.
      private void setComment(BaseViewHolder helper, PostBean item) {
        RecyclerView rvComment = helper.itemView.findViewById(R.id.rv_comment);
        rvComment.setLayoutManager(new LinearLayoutManager(context));
        commentAdapter = new CommentAdapter(item.getBottomComments());
        rvComment.setAdapter(commentAdapter);

        commentAdapter.setItemClickListener(() -> showPostDetail(item, helper));
      }

      // Chooses grid columns by image count: 1 image gets one column, 4 images get a 2×2 grid, and
      // any other count gets three. For a 1080px-wide screen at density 3, the 4-image width is
      // 720 − 90 = 630px. The width is reset to MATCH_PARENT first because a recycled row may
      // still have the narrowed width. A non-null empty list still shows the grid.
      private void setImages(BaseViewHolder helper, PostBean item) {
        //设置图片
        RecyclerView rvPic = helper.itemView.findViewById(R.id.rv_pic);
        if (item.getImgs() != null) {
          RecyclerView rvPics = helper.getView(R.id.rv_pic);
          rvPics.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

          int spanCount = 3;
          if (item.getImgs().size() == 1) {
            spanCount = 1;
          } else if (item.getImgs().size() == 4) {
            spanCount = 2;
            int width = ScreenUtils.getScreenWidth();
            rvPics.getLayoutParams().width = width * 2 / 3 - SizeUtils.dp2px(30f);
          }
          rvPics.setLayoutManager(new GridLayoutManager(context, spanCount));
          ImgAdapter imgAdapter = new ImgAdapter(activity, item.getImgs());
          imgAdapter.setVideoClickListener((url) -> {

            if (shouldInterrupt()) {
              return;
            }

            VideoActivity.launch(getActivity(), url);
          });
          // Maps each image bean to its real URL and opens the preview at the tapped position only
          // when at least one URL exists. The lambda's list parameter hides the fragment's list
          // field.
          imgAdapter.setPicClickListener((position, list) -> {
            if (shouldInterrupt()) {
              return;
            }
            List<String> picList = new ArrayList<>();
            for (ImgsBean bean : list) {
              picList.add(bean.getRealUrl());
            }
            if (picList.size() > 0) {
              PicPreviewActivity.launch(getActivity(), position, picList);
            }
          });
          rvPics.setAdapter(imgAdapter);
          helper.setGone(R.id.rv_pic, true);
        } else {
          helper.setGone(R.id.rv_pic, false);
        }
      }

      // Content is always hidden for carType "6". Empty content is cleared as well as hidden, so a
      // recycled row drops its old text.
      private void setContent(BaseViewHolder helper, PostBean item, TextView tvContent) {
        if (TextUtils.equals(item.getCarType(), "6")) {
          helper.setGone(R.id.tv_content, false);
        } else if (!TextUtils.isEmpty(item.getCarContent())) {
          helper.setGone(R.id.tv_content, true);
          helper.setText(R.id.tv_content, setTextView(item.getCarContent(), tvContent, item));
          setTextViewUnScrllAble(tvContent);
        } else {
          helper.setText(R.id.tv_content, "");
          helper.setGone(R.id.tv_content, false);
        }
      }

      // Finds the character under a finger lift and fires the first ClickableSpan there. The touch
      // point is moved into text coordinates by subtracting padding and adding scroll. The line
      // comes from y and the character offset from x. Only an up event on a span is consumed;
      // every other event returns false and gets the view's normal handling.
      private void setTextViewUnScrllAble(TextView tvContent) {
        tvContent.setOnTouchListener((view, event) -> {


          int action = event.getAction();
          TextView widget = (TextView) view;
          CharSequence text = widget.getText();
          if (text instanceof SpannableString) {
            if (action == MotionEvent.ACTION_UP) {
              int x = (int) event.getX();
              int y = (int) event.getY();

              x -= widget.getTotalPaddingLeft();
              y -= widget.getTotalPaddingTop();

              x += widget.getScrollX();
              y += widget.getScrollY();

              Layout layout = widget.getLayout();
              int line = layout.getLineForVertical(y);
              int off = layout.getOffsetForHorizontal(line, x);

              ClickableSpan[] link = ((SpannableString) text)
                  .getSpans(off, off, ClickableSpan.class);

              if (link.length != 0) {
                link[0].onClick(widget);
                return true;
              }
            }
            return false;
          }
          return false;
        });
      }

      // recordName is used ahead of dietName, and the chosen name is wrapped between dashes in the
      // label. For example, an empty recordName and a dietName of "Y" shows the card with Y. When
      // records is null, or both names are empty, the card and the label are both hidden.
      private void setRecord(BaseViewHolder helper, PostBean item) {
        if (item.getRecords() != null) {
          helper.setGone(R.id.tvRecordType, true);
          if (TextUtils.isEmpty(item.getRecords().getRecordName())) {
            if (TextUtils.isEmpty(item.getRecords().getDietName())) {
              helper.setGone(R.id.tvRecordType, false);
              helper.setGone(R.id.clCard, false);
            } else {
              helper.setGone(R.id.clCard, true);
              helper.setText(R.id.tvRecordType,
                  "—" + "  " + "记录了" + item.getRecords().getDietName() + "  " + "—");
            }
          } else {
            helper.setGone(R.id.clCard, true);
            helper.setText(R.id.tvRecordType,
                "—" + "  " + "记录了" + item.getRecords().getRecordName() + "  " + "—");
          }

        } else {
          helper.setGone(R.id.clCard, false);
          helper.setGone(R.id.tvRecordType, false);
        }
      }

      // One placeholder space is prepended per badge, so the image spans cover those spaces
      // instead of title text. For best "1", type "5" and title "Hi", the text is two spaces plus
      // "Hi", with the featured icon on [0,1) and the ask icon on [1,2). A following icon's bounds
      // are shifted 5px right, which widens its span and leaves a gap after the first icon.
      private void setTitle(BaseViewHolder helper, PostBean item, TextView tvTitle) {
        //标题处理
        if (!TextUtils.isEmpty(item.getCarTitle())) {
          helper.setGone(R.id.tv_title, true);
          String head = TextUtils.equals(item.getBestState(), "1") ? " " : "";
          String ask =
              TextUtils.equals(item.getCarType(), "5") || TextUtils.equals(item.getCarType(), "6")
                  ? " " : "";
          SpannableString spannableString = new SpannableString(head + ask + item.getCarTitle());
          if (TextUtils.equals(item.getBestState(), "1")) {
            Drawable jing = getResources().getDrawable(R.mipmap.ic_posts_jing);
            jing.setBounds(0, 0, jing.getIntrinsicWidth(), jing.getIntrinsicHeight());
            spannableString.setSpan(new ImageSpan(jing, DynamicDrawableSpan.ALIGN_CENTER), 0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          }

          if (TextUtils.equals(item.getCarType(), "5")) {
            Drawable ask1 = getResources().getDrawable(R.mipmap.ic_post_ask);
            ask1.setBounds(TextUtils.equals(item.getBestState(), "1") ? 5 : 0, 0,
                ask1.getIntrinsicWidth() + (TextUtils.equals(item.getBestState(), "1") ? 5 : 0),
                ask1.getIntrinsicHeight());
            spannableString.setSpan(new ImageSpan(ask1, DynamicDrawableSpan.ALIGN_CENTER),
                TextUtils.equals(item.getBestState(), "1") ? 1 : 0,
                TextUtils.equals(item.getBestState(), "1") ? 2 : 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          } else if (TextUtils.equals(item.getCarType(), "6")) {
            Drawable story = getResources().getDrawable(R.mipmap.ic_post_story);
            story.setBounds(TextUtils.equals(item.getBestState(), "1") ? 5 : 0, 0,
                story.getIntrinsicWidth() + (TextUtils.equals(item.getBestState(), "1") ? 5 : 0),
                story.getIntrinsicHeight());
            spannableString.setSpan(new ImageSpan(story, DynamicDrawableSpan.ALIGN_CENTER),
                TextUtils.equals(item.getBestState(), "1") ? 1 : 0,
                TextUtils.equals(item.getBestState(), "1") ? 2 : 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          }
          tvTitle.setText(spannableString);
        } else {
          helper.setGone(R.id.tv_title, false);
        }
      }
    });

    getGeneraInvitationList();
  }

  /**
   * Fills the function header and sends an item tap to the sub-association screen for this
   * community. A null or empty list hides the header.
   */
  private void setChildrenList() {
    if (childrenListEntities != null && childrenListEntities.size() > 0) {
      viewFunction.setData(childrenListEntities);
      viewFunction
          .setOnPostHeaderOnItemClickListener(new PostHeaderView.OnPostHeaderOnItemClickListener() {
            @Override
            public void onItemClickListener(ChildrenListEntity entity) {
              SubAssociationActivity
                  .launch(getActivity(), communityId, entity);
            }
          });
    } else {
      viewFunction.setVisibility(View.GONE);
    }
  }

  /**
   * Records the item and its current position before opening the detail page, so a later
   * posts-change broadcast updates this row.
   */
  private void showPostDetail(PostBean item, BaseViewHolder helper) {
    if (shouldInterrupt()) {
      return;
    }

    selectedPostbean = item;
    selectedPosition = helper.getLayoutPosition();
    WebActivity
        .launchPostDetailWithType(activity, "0", item.getCarId(), item.getCarType(), communityId,
            communityType);
  }

  /**
   * Sends the post id, the new show state and the current user as doctorId. The range dialog is
   * dismissed on both outcomes. Only a TRUE result updates the local post and redraws the row at
   * the position captured at tap time.
   */
  private void postSetting(final String carShowState, final int postion) {
    showLoading();
    Map<String,Object> map = new HashMap<>();
    map.put("carId",selectedPostbean.getCarId());
    map.put("carShowState",carShowState);
    map.put("doctorId",manager.getSession().getUserId());
    Call<BaseBean<Boolean>> call = server.getService().updateGeneraInvitationPermission(map);
    mRetrofitManager.call(call, new RetrofitCallback<Boolean>() {
      @Override
      public void success(Boolean aBoolean) {
        hideLoading();
        rangeDialog.dismiss();
        if (Boolean.TRUE.equals(aBoolean)) {
          selectedPostbean.setCarShowState(carShowState);
          adapter.notifyItemChanged(postion);
          ToastUtil.showLongMessage("设置成功");
        } else {
          ToastUtil.showLongMessage("设置失败");
        }
      }

      @Override
      public void failure(ApiErrorBean apiErrorBean) {
        hideLoading();
        rangeDialog.dismiss();
        showToast(apiErrorBean.getErrorMsg());
      }
    });
  }


  /**
   * Sends the post id and the current user. On a TRUE result the post is removed from the list by
   * object match, the whole list is redrawn and the selection is cleared. Any other result changes
   * nothing and shows no message.
   */
  private void postDelete() {
    showLoading();
    Map<String,Object> map = new HashMap<>();
    map.put("carId",selectedPostbean.getCarId());
    map.put("doctorId",manager.getSession().getUserId());
    Call<BaseBean<Boolean>> call = server.getService().delGeneraInvitation(map);
    mRetrofitManager.call(call, new RetrofitCallback<Boolean>() {
      @Override
      public void success(Boolean aBoolean) {
        hideLoading();
        if (Boolean.TRUE.equals(aBoolean)) {
          list.remove(selectedPostbean);
          adapter.notifyDataSetChanged();
          selectedPostbean = null;
        }
      }

      @Override
      public void failure(ApiErrorBean apiErrorBean) {
        hideLoading();
        showToast(apiErrorBean.getErrorMsg());
      }
    });
  }

  /**
   * Sends the praise state from before the tap, and the server returns the new count. For example,
   * a post that is not praised with praises "3" sends isPraised false; a reply of "4" flips the
   * flag to praised and shows "4".
   */
  private void postRaise(final PostBean postBean, final int postion) {
    showLoading();
    Map<String, Object> map = new HashMap<>();
    map.put("carId", postBean.getCarId());
    map.put("isPraised", postBean.isIsPraise());
    map.put("praiseUser", manager.getSession().getUserId());
    Call<BaseBean<String>> call = server.getService().generaInvitationPraiseOrUnPraise(map);
    mRetrofitManager.call(call, new RetrofitCallback<String>() {
      @Override
      public void success(String praiseNum) {
        hideLoading();
        postBean.setIsPraise(!postBean.isIsPraise());
        postBean.setPraises(praiseNum);
        adapter.notifyItemChanged(postion);
      }

      @Override
      public void failure(ApiErrorBean apiErrorBean) {
        hideLoading();
        showToast(apiErrorBean.getErrorMsg());
      }
    });
  }

  private CharSequence setTextView(String s, TextView tvContent, PostBean item) {

    // Matches # followed by one or more characters other than '#', '|' or '.', then a closing #.
    // Inside the character class, the '|' and '.' are literal characters.
    Pattern pat = Pattern.compile("#([^\\#|.]+)#");
    SpannableString spannableString = new SpannableString(s);
    // Badges go onto the content only when there is no title, and here no placeholder space is
    // prepended, so the icons are drawn over the first one or two characters of the content
    // itself. With both badges and a one-character content, the type badge is left out.
    if (TextUtils.isEmpty(item.getCarTitle())) {

      if (TextUtils.equals(item.getBestState(), "1")) {
        Drawable jing = getResources().getDrawable(R.mipmap.ic_posts_jing);
        jing.setBounds(0, 0, jing.getIntrinsicWidth(),
            jing.getIntrinsicHeight());
        spannableString.setSpan(new ImageSpan(jing, DynamicDrawableSpan.ALIGN_CENTER), 0, 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      boolean room = !TextUtils.equals(item.getBestState(), "1") || s.length() > 1;
      if (room && TextUtils.equals(item.getCarType(), "5")) {
        Drawable ask = getResources().getDrawable(R.mipmap.ic_post_ask);
        ask.setBounds(TextUtils.equals(item.getBestState(), "1") ? 5 : 0, 0,
            ask.getIntrinsicWidth() + (TextUtils.equals(item.getBestState(), "1") ? 5 : 0),
            ask.getIntrinsicHeight());
        spannableString.setSpan(new ImageSpan(ask, DynamicDrawableSpan.ALIGN_CENTER),
            TextUtils.equals(item.getBestState(), "1") ? 1 : 0,
            TextUtils.equals(item.getBestState(), "1") ? 2 : 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      } else if (room && TextUtils.equals(item.getCarType(), "6")) {
        Drawable story = getResources().getDrawable(R.mipmap.ic_post_story);
        story.setBounds(TextUtils.equals(item.getBestState(), "1") ? 5 : 0, 0,
            story.getIntrinsicWidth() + (TextUtils.equals(item.getBestState(), "1") ? 5 : 0),
            story.getIntrinsicHeight());
        spannableString.setSpan(new ImageSpan(story, DynamicDrawableSpan.ALIGN_CENTER),
            TextUtils.equals(item.getBestState(), "1") ? 1 : 0,
            TextUtils.equals(item.getBestState(), "1") ? 2 : 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }
    Matcher mat = pat.matcher(s);
    // The first find only checks whether any topic exists, so the link movement method is set only
    // for text that has topics. reset then lets the loop below start again from the beginning.
    if (mat.find()) {
      tvContent.setMovementMethod(LinkMovementMethod.getInstance());
      mat.reset();
    }
    while (mat.find()) {
      final String str = "#" + mat.group(1) + "#";
      // The span covers the whole tag including both # signs. For "see #Diet# now", group 1 starts
      // at 5, so start is 4 and end is 4 + 6 = 10.
      int start = mat.start(1) - 1;
      int end = start + str.length();
      ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {

          // When the post has no topics, a tap does nothing. Otherwise the first topic whose name
          // appears in the tag gives the id. If none appears, the id stays null and is still
          // passed to the topic screen.
          if (item.getTopics() != null && item.getTopics().size() > 0) {
            String id = null;
            for (int i = 0; i < item.getTopics().size(); i++) {
              if (str.contains(item.getTopics().get(i).getTopicName())) {
                id = item.getTopics().get(i).getTopicId();
                break;
              }
            }

            TopicDetailActivity.launch(getActivity(), id, communityId, communityType);
          }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
          // Topic tags use a fixed colour and no underline instead of the link style from the
          // theme.
          ds.setColor(Color.parseColor("#507daf"));
          ds.setUnderlineText(false);
        }
      };

      spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    }
    return spannableString;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregisters the receiver that init registered, so broadcasts stop reaching the fragment
    // after it is destroyed.
    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
  }

}
