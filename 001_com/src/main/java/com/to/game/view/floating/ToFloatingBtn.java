/*
 * Draggable floating button that sticks to the left or right edge of its parent, made of an icon
 * and a menu container whose two items start ToCustomerServiceActivity or
 * ToUserAccountPageActivity. A press records start positions, moves follow raw finger travel
 * clamped to the parent, and a release makes MoveAnimator ease the button to the nearer edge.
 * State changes are posted as Handler messages into setState, which turns each current-to-target
 * pair into a batch of AnimationQueue animators. Each press and release restarts a 5 s timer whose
 * message asks for the half-hidden state.
 */
package com.to.game.view.floating;

import android.animation.Animator;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.to.common.utils.AppLogger;
import com.to.common.utils.ClickUtils;
import com.to.game.R;
import com.to.game.activity.ToCustomerServiceActivity;
import com.to.game.activity.ToUserAccountPageActivity;

import java.util.ArrayList;
import java.util.List;

public class ToFloatingBtn extends FrameLayout implements View.OnClickListener {

    private FrameLayout rootLayout;
    private LinearLayout container;
    private ImageView iconView;
    private Activity activity;
    private int parentWidth, parentHeight;  // 最近测量到的父容器的宽高
    private float touchX, touchY;       // 最近接收到的滑动事件
    private float downX, downY;         // 手指按下时在父容器中的位置
    private float startX, startY;       // 记录手指拖动开始时，自身的位置
    private float rawDownX, rawDownY;   // 记录手指在屏幕上的按下相对位置
    /**
     * Edge of the latest snap; updateLayout sets it and setState passes it to every animator it
     * builds.
     */
    private int edgeGravity = Gravity.LEFT;

    /**
     * Starts as EXPAND_HIDDEN. SIDE_DRAG has no case in setState, so leaving it builds no
     * animators and only records the new state.
     */
    private int state = EXPAND_HIDDEN;
    private static final int IDLE_HIDDEN = 1;    // 贴边半隐藏，无拖动
    private static final int EXPAND_HIDDEN = 2;  // 显示按钮，菜单收起，无拖动
    private static final int EXPAND_SHOW = 3;    // 菜单展开，无拖动
    private static final int SIDE_DRAG = 4;      // 拖动中
    protected MoveAnimator floatingAnimator;
    /**
     * Runs on the constructing thread's looper; its message codes are the state constants above.
     */
    private Handler handler = new FloatingHandler(this);

    public ToFloatingBtn(Activity activity) {
        super(activity);
        this.activity = activity;
        initView();
    }

    /**
     * Only the two menu items are registered with this listener, in initView.
     */
    @Override
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.ll_service) {
            // 跳转客服中心
            ToCustomerServiceActivity.start(activity);
        } else if (view.getId() == R.id.ll_personal) {
            ToUserAccountPageActivity.start(activity);
        }
    }

    /**
     * Each measure pass refreshes the parent size and re-snaps, so a parent resize also moves the
     * button.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateParentBounds();
        updateLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev == null) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录手指按下的位置以及父容器中的相对位置
                recordTouchDown(ev);
                // Halts a running snap so it cannot pull the view away from the finger.
                floatingAnimator.stopAnimation();
                // ev.getX is relative to this view, so adding getX gives parent coordinates; touch
                // starts equal to down, so a press with no move counts as a tap.
                downX = ev.getX() + getX();
                downY = ev.getY() + getY();
                touchX = downX;
                touchY = downY;
                resetHideTimer();
                break;
            case MotionEvent.ACTION_MOVE:
                // 手指移动，处理移动后的位置
                touchX = ev.getX() + getX();
                touchY = ev.getY() + getY();
                handleDrag(ev);

                // More than 8 px in either axis counts as a drag; repeated SIDE_DRAG messages
                // after the first find the state unchanged and return at once.
                if (Math.abs(downX - touchX) > 8
                        || Math.abs(downY - touchY) > 8) {
                    handler.sendEmptyMessage(SIDE_DRAG);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 抬起手指的时候，对悬浮按钮进行收尾动画，展示或隐藏
                updateLayout();
                // A tap toggles the menu. Any other release, or a cancelled gesture, returns to the
                // plain button state.
                if (ev.getAction() == MotionEvent.ACTION_UP && isTapGesture()) {
                    dispatchStateMessage();
                } else {
                    handler.sendEmptyMessage(EXPAND_HIDDEN);
                }
                resetHideTimer();
                break;
        }
        return true;
    }

    /**
     * 悬浮按钮状态改变
     */
    synchronized void setState(int newState) {
        AppLogger.log("test_floating", "更新状态", "当前:" + state, "目标:" + newState);
        if (this.state == newState) {
            return;
        }
        // Keyed on the current state: EXPAND_SHOW to IDLE_HIDDEN, for example, queues a collapse,
        // hides the container, then slides the icon out, played in that order. Pairs with no case
        // give an empty list, which enqueue ignores, yet the state still changes.
        List<Animator> animatorList = new ArrayList<>(2);
        switch (this.state) {
            case IDLE_HIDDEN:
                if (newState == EXPAND_SHOW) {
                    animatorList.add(AnimationQueue.createShowAnimator(iconView, edgeGravity));
                    animatorList.add(AnimationQueue.createVisibilityAnimator(container, View.VISIBLE));
                    animatorList.add(AnimationQueue.createExpandAnimator(container, edgeGravity));
                } else if (newState == SIDE_DRAG) {
                    // From half-hidden, a drag only restores the normal image; HideEndListener
                    // already set the margin back to 0.
                    iconView.setImageResource(R.drawable.to_ic_floating_normal);
                }
                break;
            case EXPAND_HIDDEN:
                if (newState == IDLE_HIDDEN) {
                    animatorList.add(AnimationQueue.createHideAnimator(iconView, edgeGravity));
                } else if (newState == EXPAND_SHOW) {
                    animatorList.add(AnimationQueue.createVisibilityAnimator(container, View.VISIBLE));
                    animatorList.add(AnimationQueue.createExpandAnimator(container, edgeGravity));
                }
                break;
            case EXPAND_SHOW:
                if (newState == EXPAND_HIDDEN) {
                    animatorList.add(AnimationQueue.createCollapseAnimator(container, edgeGravity));
                    animatorList.add(AnimationQueue.createVisibilityAnimator(container, View.GONE));
                } else if (newState == IDLE_HIDDEN) {
                    animatorList.add(AnimationQueue.createCollapseAnimator(container, edgeGravity));
                    animatorList.add(AnimationQueue.createVisibilityAnimator(container, View.GONE));
                    animatorList.add(AnimationQueue.createHideAnimator(iconView, edgeGravity));
                } else if (newState == SIDE_DRAG) {
                    animatorList.add(AnimationQueue.createCollapseAnimator(container, edgeGravity));
                    animatorList.add(AnimationQueue.createVisibilityAnimator(container, View.GONE));
                }
                break;
            default:
                break;
        }
        AnimationQueue.enqueue(animatorList);
        // The state changes at once, before the queued animators finish.
        this.state = newState;
    }

    /**
     * 初始化界面
     */
    private void initView() {
        floatingAnimator = new MoveAnimator();
        // 设置整个View可以点击
        setClickable(true);
        // 添加layout到floating frame layout中
        inflate(getContext(), R.layout.to_floating_button, this);
        // 定位悬浮按钮
        iconView = findViewById(R.id.iv_floating);
        iconView.setImageResource(R.drawable.to_ic_floating_normal);
        container = findViewById(R.id.ll_container);
        rootLayout = findViewById(R.id.fl_root);
        // The timer starts at construction, so an untouched button half-hides after 5 s.
        resetHideTimer();
        findViewById(R.id.ll_service).setOnClickListener(this);
        findViewById(R.id.ll_personal).setOnClickListener(this);
    }

    /**
     * 当前手势是否为点击手势
     */
    private boolean isTapGesture() {
        // With no move after the press, touchX equals downX and the gesture is a tap; the slop is
        // the platform value scaled to the screen.
        float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        return (Math.abs(downX - touchX) <= slop) && (Math.abs(downY - touchY) <= slop);
    }

    /**
     * 开始一个倒数，若倒数结束而未被打断，则往屏幕外收起
     */
    private void resetHideTimer() {
        // Removing first keeps a single pending hide message, so the 5 s count starts at the
        // latest call.
        handler.removeMessages(IDLE_HIDDEN);
        handler.sendEmptyMessageDelayed(IDLE_HIDDEN, 5000);
    }

    /**
     * 调整布局
     */
    public void updateLayout() {
        // With parent width 1080, own width 150 and x 600, the view is in the right half, so
        // targetX is 930; y is clamped to 0..parentHeight minus own height.
        float targetX = 0;
        if (isLeftSide()) { //靠左吸附
            targetX = 0;
        } else {//靠右吸附
            targetX = parentWidth - getMeasuredWidth();
        }
        //y轴限制在父容器内
        float targetY = getY();
        if (targetY < 0) {
            targetY = 0;
        } else if (targetY > parentHeight - getMeasuredHeight()) {
            targetY = parentHeight - getMeasuredHeight();
        }
        floatingAnimator.startAnimation(targetX, targetY);
        // Icon and container gravities follow the edge, while the container lays out its own
        // children toward the opposite side.
        if (isLeftSide()) {
            edgeGravity = Gravity.LEFT;
            container.setGravity(Gravity.RIGHT);
        } else {
            edgeGravity = Gravity.RIGHT;
            container.setGravity(Gravity.LEFT);
        }
        FrameLayout.LayoutParams iconParams = (FrameLayout.LayoutParams) iconView.getLayoutParams();
        FrameLayout.LayoutParams mainParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        mainParams.gravity = edgeGravity;
        iconParams.gravity = edgeGravity;
        iconView.requestLayout();
        container.requestLayout();
    }

    /**
     * 更新父容器的大小
     */
    protected void updateParentBounds() {
        // Values come from the parent's most recent measure; handleDrag and updateLayout clamp
        // against them.
        ViewGroup p = (ViewGroup) getParent();
        parentWidth = p.getMeasuredWidth();
        parentHeight = p.getMeasuredHeight();
    }

    /**
     * 跟随手指移动，位置限制在父容器内
     */
    private void handleDrag(MotionEvent event) {
        // Raw screen coordinates are used because ev.getX shifts as the view moves. A start of
        // 100, a press at raw 300 and a finger now at raw 350 give 150, then clamped to
        // 0..parentWidth minus own width.
        float moveX = startX + event.getRawX() - rawDownX; // 水平位置
        if (moveX <= 0) {
            moveX = 0;
        }
        if (moveX > parentWidth - getMeasuredWidth()) {
            moveX = parentWidth - getMeasuredWidth();
        }
        setX(moveX);
        float moveY = startY + event.getRawY() - rawDownY;      // 垂直位置
        if (moveY <= 0) {
            moveY = 0;
        }
        if (moveY > parentHeight - getMeasuredHeight()) {
            moveY = parentHeight - getMeasuredHeight();
        }
        setY(moveY); // 将Y改变后的值赋值给属性
    }

    /**
     * 记录拖动开始时，自身的位置
     */
    private void recordTouchDown(MotionEvent ev) {
        // Taken on press, so handleDrag can add the finger's raw travel to these.
        startX = getX();
        startY = getY();
        rawDownX = ev.getRawX();
        rawDownY = ev.getRawY();
    }

    protected boolean isLeftSide() {
        // Compares the left edge, not the view's center, with half the parent width.
        int center = parentWidth / 2;
        return getX() < center;
    }

    private void moveBy(float dx, float dy) {
        AppLogger.log("test_floating", "before move", getX() + dx);
        setX(getX() + dx);
        setY(getY() + dy);
    }

    /**
     * Tap toggle: a closed or half-hidden state opens the menu; an open or dragging state closes
     * it.
     */
    private void dispatchStateMessage() {
        switch (state) {
            case IDLE_HIDDEN:
            case EXPAND_HIDDEN:
                handler.sendEmptyMessage(EXPAND_SHOW);
                break;
            case EXPAND_SHOW:
            case SIDE_DRAG:
                handler.sendEmptyMessage(EXPAND_HIDDEN);
                break;
            default:
                break;
        }
    }

    /**
     * Eases the button to a destination on the main looper, reposting itself each step until 400
     * ms have passed.
     */
    protected class MoveAnimator implements Runnable {

        private Handler handler;
        private float destinationX;
        private float destinationY;
        private long startingTime;

        MoveAnimator() {
            handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void run() {
            // Stops once the topmost ancestor has no parent, that is, once the hierarchy is off
            // the window.
            if (getRootView() == null || getRootView().getParent() == null) {
                return;
            }
            // 在400ms的时间内移动到指定位置
            float progress = Math.min(1, (System.currentTimeMillis() - startingTime) / 400f);
            // Each step covers a fraction of the remaining distance equal to elapsed/400. At 200
            // ms it covers half of what remains, and from 400 ms on the view lands exactly and
            // posting stops.
            float deltaX = (destinationX - getX()) * progress;
            float deltaY = (destinationY - getY()) * progress;
            moveBy(deltaX, deltaY);
            // 如果没有达到目标，就post到主线程的消息队列中
            if (progress < 1) {
                handler.post(this);
            }
        }

        /**
         * 开始一次移动动作
         */
        void startAnimation(float x, float y) {
            AppLogger.log("test_floating", "getX", getX());
            this.destinationX = x; // 终点位置X
            this.destinationY = y; // 终点位置Y
            // Resetting the start time makes a new call restart the 400 ms window toward the new
            // target.
            startingTime = System.currentTimeMillis(); // 起始时间
            handler.post(this);
        }

        /**
         * 停止移动
         */
        private void stopAnimation() {
            handler.removeCallbacks(this);
        }
    }
}
