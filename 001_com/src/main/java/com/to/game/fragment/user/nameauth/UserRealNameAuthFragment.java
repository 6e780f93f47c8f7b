/*
 * Real-name authentication page opened from the account page. It shows a done panel for users who
 * no longer need authentication, and otherwise a name and ID-card form. Submitting validates both
 * fields locally and asks the activity-shared UserViewModel to authenticate. A true realNameResult
 * closes the page, and the account page's own observer refreshes its row from the same result.
 */
package com.to.game.fragment.user.nameauth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.to.game.R;
import com.to.game.config.InputValidator;
import com.to.game.fragment.base.ToBaseFragment;
import com.to.game.user.UserInfo;
import com.to.game.view.CommonHeaderView;
import com.to.game.viewmodel.UserViewModel;

public class UserRealNameAuthFragment extends ToBaseFragment {
    /**
     * Set only in the form branch of bindViews. submitAuth is reachable only through the submit
     * button wired in that same branch.
     */
    private EditText nameInput, idCardInput;

    private UserViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.to_fragment_user_real_name_auth, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same UserViewModel instance the account page holds, since both fragments use the
        // activity as scope.
        viewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(UserViewModel.class);
        observeViewModel();
        bindViews(view);
    }


    private void observeViewModel(){
        // 实名认证结果
        viewModel.realNameResult.observe(this, new AuthCompletedObserver(this));
    }

    public static UserRealNameAuthFragment newInstance(){
        return new UserRealNameAuthFragment();
    }

    /**
     * Back to the account page that opened this one.
     */
    final void closeFragment() {
        // Returns to the page that pushed this one through openFragment's back-stack entry.
        getFragmentManager().popBackStack();
    }

    private void bindViews(View view){
        CommonHeaderView headerLay =  view.findViewById(R.id.header_lay);
        headerLay.setOnIconClickListener(new AuthHeaderBackListener(this));

        UserInfo userInfo = viewModel.currentUser;
        // A missing user falls through to the form, as does one still needing authentication.
        if (userInfo != null && !userInfo.needNameAuth) {
            view.findViewById(R.id.auth_lay).setVisibility(View.GONE);
            view.findViewById(R.id.done_lay).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.auth_lay).setVisibility(View.VISIBLE);
            view.findViewById(R.id.done_lay).setVisibility(View.GONE);
            nameInput = view.findViewById(R.id.name_et);
            idCardInput = view.findViewById(R.id.id_card_et);
            View authTv = view.findViewById(R.id.auth_tv);
            authTv.setOnClickListener(new AuthSubmitClickListener(this));

        }
    }

    /**
     * The name is checked first, so an invalid name stops here without checking the ID card.
     * Failed checks return without a request. The outcome arrives later through realNameResult.
     */
    final void submitAuth() {
        String name = nameInput.getText().toString();
        String idCard = idCardInput.getText().toString();

        if (!InputValidator.isRealNameValid(name)) {
            return;
        }

        if (!InputValidator.isIdCardValid(idCard)) {
            return;
        }

        // 提交认证
        viewModel.authRealName(name, idCard);
    }

}
