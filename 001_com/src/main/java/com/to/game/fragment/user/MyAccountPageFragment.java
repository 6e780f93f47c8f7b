/*
 * Shows the signed-in user's account page: username, phone-binding and real-name status rows, and
 * entries for the password, binding, real-name and logout flows. The view models are scoped to the
 * activity, so the child pages opened through openFragment share them. Results posted by those
 * pages reach this page's observers, which refresh the status rows. The package-private fields and
 * methods are what the separate click listeners and observers in this package read and call.
 * onViewCreated must fetch the view models before it observes them and binds views, because both
 * steps read them.
 */
package com.to.game.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.to.common.utils.ClickUtils;
import com.to.game.R;
import com.to.game.fragment.base.ToBaseFragment;
import com.to.game.user.UserInfo;
import com.to.game.view.CommonHeaderView;
import com.to.game.view.CommonSettingItemView;
import com.to.game.viewmodel.LoginViewModel;
import com.to.game.viewmodel.UserViewModel;

public class MyAccountPageFragment extends ToBaseFragment {

    /**
     * Read directly by the listeners and observers in this package; also holds the currentUser
     * that every row is built from.
     */
    UserViewModel userViewModel;
    LoginViewModel loginViewModel;
    private CommonSettingItemView phoneBindingItem;
    private CommonSettingItemView realNameItem;
    private CommonSettingItemView findPwdItem;
    private CommonSettingItemView changePwdItem;
    private CommonSettingItemView changeAccountItem;
    private ImageView avatarView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.to_fragment_user_account_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Activity scope: UserRealNameAuthFragment gets this same UserViewModel instance, so its
        // realNameResult is the one observed here.
        userViewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(UserViewModel.class);
        loginViewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(LoginViewModel.class);
        // LiveData delivers to these observers only once the view lifecycle is started, which
        // comes after bindViews below has found the status rows.
        observeViewModels();
        bindViews(view);
    }

    private void observeViewModels() {
        // 绑定手机号结果
        userViewModel.phoneBindResult.observe(getViewLifecycleOwner(), new PhoneBindingStatusObserver(this));

        // 实名认证结果
        userViewModel.realNameResult.observe(getViewLifecycleOwner(), new RealNameStatusObserver(this));

    }

    /**
     * Called at bind time and after a successful binding result. With no current user, the row
     * keeps its layout defaults.
     */
    final void updatePhoneBindingStatus() {
        UserInfo user = userViewModel.currentUser;
        if(user != null) {
            if (user.hasPhone()) {
                phoneBindingItem.setStatusText(getString(R.string.to_user_account_phone_binding_done));
                phoneBindingItem.setStatusColor(getResources().getColor(R.color.to_account_status_done));
            } else {
                phoneBindingItem.setStatusText(getString(R.string.to_user_account_phone_binding_not));
                phoneBindingItem.setStatusColor(getResources().getColor(R.color.to_account_status_not));
            }
        }
    }

    /**
     * needNameAuth true means authentication is still owed, so the row shows "not done". false
     * shows "done".
     */
    final void updateRealNameStatus() {
        UserInfo user = userViewModel.currentUser;
        if(user != null) {
            if (user.needNameAuth) {
                realNameItem.setStatusText(getString(R.string.to_user_account_real_name_auth_not));
                realNameItem.setStatusColor(getResources().getColor(R.color.to_account_status_not));
            } else {
                realNameItem.setStatusText(getString(R.string.to_user_account_real_name_auth_done));
                realNameItem.setStatusColor(getResources().getColor(R.color.to_account_status_done));
            }
        }
    }

    /**
     * Looks up the header, account text and rows, fills them from currentUser, then wires the
     * click listeners.
     */
    private void bindViews(View view){
        CommonHeaderView headerLay =  view.findViewById(R.id.header_lay);
        headerLay.setOnIconClickListener(new AccountHeaderBackListener(this));

        TextView accountTv = view.findViewById(R.id.user_account_tv);
        avatarView = view.findViewById(R.id.game_avatar_iv);

        phoneBindingItem = view.findViewById(R.id.phone_binding_item);
        realNameItem =view.findViewById(R.id.real_name_auth_item);
        findPwdItem = view.findViewById(R.id.find_pwd_item);
        changePwdItem = view.findViewById(R.id.change_pwd_item);
        changeAccountItem =  view.findViewById(R.id.change_account_item);

        UserInfo user = userViewModel.currentUser;
        // With no current user, the account text keeps whatever the layout holds.
        if(user != null)
        accountTv.setText(getString(R.string.to_user_account, user.username));

        updatePhoneBindingStatus();
        updateRealNameStatus();

        setClickListeners();
    }

    /**
     * State for DebugEntryClickListener. lastClickTime starts at 0, so the first tap always resets
     * clickCount to 1.
     */
    long lastClickTime;
    int clickCount ;
    private void setClickListeners(){
        // The avatar gets no listener at all unless debug is enabled for this activity.
        if (ClickUtils.isDebugEnabled(requireActivity())) {
            avatarView.setOnClickListener(new DebugEntryClickListener(this));
        }
        phoneBindingItem.setOnClickListener(new PhoneBindingClickListener(this));
        realNameItem.setOnClickListener(new RealNameClickListener(this));
        findPwdItem.setOnClickListener(new FindPwdClickListener(this));
        changePwdItem.setOnClickListener(new ChangePwdClickListener(this));
        // The change-account row runs the logout flow.
        changeAccountItem.setOnClickListener(new LogoutClickListener(this));
    }

    /**
     * Swaps the page in fragment_container and adds it to the back stack. A child's popBackStack
     * then returns to this page. commitAllowingStateLoss lets the commit go through even after
     * state has been saved.
     */
    void openFragment(Fragment fragment){
        getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment)
                .addToBackStack(null).commitAllowingStateLoss();
    }

}
