/*
 * Shows the user's profile: the name or a login prompt, the avatar, and a menu of actions. Login
 * state and username come from PreferencesManager and are re-read in onResume only while
 * needRefresh is true. Each action that opens LoginActivity sets needRefresh first, so the screen
 * updates on return. Avatar changes go through an ImagePicker that receives the activity and
 * permission results this fragment forwards; the cropped image is saved through MyApplication's
 * helper and read back in loadAvatar. The check and clear-cache items show a loading indicator and
 * post a delayed message to a Handler, which hides the indicator and shows a toast.
 */
package com.zenroria.hxg.twotwenty.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.activity.AboutActivity;
import com.zenroria.hxg.twotwenty.activity.FeedBackActivity;
import com.zenroria.hxg.twotwenty.activity.LoginActivity;
import com.zenroria.hxg.twotwenty.activity.MessageActivity;
import com.zenroria.hxg.twotwenty.base.BaseFragment;
import com.zenroria.hxg.twotwenty.base.MyApplication;
import com.zenroria.hxg.twotwenty.utils.AppLog;
import com.zenroria.hxg.twotwenty.utils.BitmapUtil;
import com.zenroria.hxg.twotwenty.utils.PreferencesManager;
import com.zenroria.hxg.twotwenty.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的fragment
 */

public class ProfileFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.me_name)
    TextView me_name;
    @Bind(R.id.me_touxiang)
    CircleImageView me_touxiang;

    @Bind(R.id.me_adv)
    TextView me_adv;


    /**
     * Starts true so the first onResume reads the login state; it is reset to false after each
     * resume.
     */
    boolean needRefresh = true;
    /**
     * Cached copy of the stored login flag. Only the string "true" counts as logged in, and the
     * field changes only when onResume re-reads it.
     */
    String loginState;
    private Handler handler = new Handler() {

        // what 1 answers the check item and what 2 the clear-cache item. Both hide the loading
        // indicator first; any other value only hides it.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            hideLoading();
            if (msg.what == 1) {
                ToastUtil.show(getActivity(), "已是最新版本！");

            } else if (msg.what == 2) {
                ToastUtil.show(getActivity(), "已清除缓存！");
            }

        }
    };
    /**
     * Kept as a field because onActivityResult and onRequestPermissionsResult must hand results to
     * the same instance that started the gallery or camera request.
     */
    private com.linchaolong.android.imagepicker.ImagePicker imagePicker = new com.linchaolong.android.imagepicker.ImagePicker();


    /**
     * Nothing is fetched here; the profile is filled from stored preferences in onResume.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.main_me, null);
        ButterKnife.bind(this, view);


        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        //获取用户登录状态
        if (needRefresh) {
            loginState = PreferencesManager.getInstance().getString(PreferencesManager.PrefKey.LOGINSTATE, "");
            refreshUserName();
            loadAvatar();
        }
        // Cleared even when nothing was read, so later resumes skip the reload until an action
        // sets it again.
        needRefresh = false;

    }

    private void refreshUserName() {

        if ("true".equals(loginState)) {//已登录

            String userName = PreferencesManager.getInstance().getString(PreferencesManager.PrefKey.USERNAME, "");
            me_name.setText(userName);

        } else {
            me_name.setText("登录/注册");
        }

    }

    @OnClick({R.id.me_touxiang, R.id.me_name, R.id.me_message, R.id.me_feedback, R.id.me_check, R.id.me_loginout, R.id.me_clearcache, R.id.me_fenxiang})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.me_touxiang:// 头像
                // Logged-in users get the avatar dialog; others are sent to log in, with a reload
                // flagged for their return.
                if ("true".equals(loginState)) {
                    showAvatarDialog();
                } else {
                    needRefresh = true;
                    startActivity(new Intent(getContext(), LoginActivity.class));

                }
                break;
            case R.id.me_name:// 名称
                // The name always opens LoginActivity, whatever the current login state.
                needRefresh = true;
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.me_message:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.me_feedback:
                startActivity(new Intent(getActivity(), FeedBackActivity.class));

                break;
            case R.id.me_check:
                showLoading(getActivity());
                // After 2000 ms the handler hides the indicator and shows the toast for message 1.
                handler.sendEmptyMessageDelayed(1, 2000);
                break;
            case R.id.me_loginout:
                // Logout resets the avatar, writes "false" to the stored flag and opens
                // LoginActivity. The loginState field itself stays "true" until needRefresh makes
                // onResume read the new value.
                if ("true".equals(loginState)) {
                    needRefresh = true;
                    resetAvatar();
                    PreferencesManager.getInstance().put(PreferencesManager.PrefKey.LOGINSTATE, "false");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    me_name.setText("登录/注册");
                } else {
                    ToastUtil.show("请先登录");
                }


                break;
            case R.id.me_clearcache:
                showLoading(getActivity());
                handler.sendEmptyMessageDelayed(2, 2000);
                break;
            case R.id.me_fenxiang:
                startActivity(new Intent(getActivity(), AboutActivity.class));

                break;
            default:
                break;
        }
    }

    private void showAvatarDialog() {

        new AlertDialog.Builder(getActivity())
                .setTitle("设置头像")
                .setItems(
                        new String[]{
                                "从相册中选取图片",
                                "拍照"
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                com.linchaolong.android.imagepicker.ImagePicker.Callback listener = new com.linchaolong.android.imagepicker.ImagePicker.Callback() {
                                    @Override
                                    public void onPickImage(Uri uri) {
                                    }

                                    // Only the cropped result is used. It is shown at once from
                                    // its URI, then decoded to a bitmap from the URI string and
                                    // saved so loadAvatar can restore it later.
                                    @Override
                                    public void onCropImage(Uri uri) {
                                        me_touxiang.setImageURI(uri);
                                        AppLog.logDebug("------url--",uri.toString());
                                        Bitmap b = BitmapUtil.getBitmap(uri.toString());
                                        saveAvatar(b);
                                    }
                                };
                                // 0：相册，其他：拍照
                                if (which == 0) {
                                    imagePicker.startGallery(ProfileFragment.this, listener);
                                } else {
                                    imagePicker.startCamera(ProfileFragment.this, listener);
                                }
                            }
                        }
                )
                .show()
                .getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * 加载已保存的头像，没有时显示默认头像
     */
    private void loadAvatar() {
        byte[] avatar = MyApplication.getAppHelper().loadAvatar();
        // With no saved avatar, the default is set as the background, not as the image.
        if (avatar != null) {

            Bitmap bitmap = BitmapFactory.decodeByteArray(avatar, 0, avatar.length);
            me_touxiang.setImageBitmap(bitmap);

        } else {
            me_touxiang.setBackgroundResource(R.mipmap.touxiang);
        }

    }

    /**
     * 保存自定义头像
     */
    private void saveAvatar(Bitmap bitmap) {
        MyApplication.getAppHelper().saveAvatar(bitmap);
    }

    /**
     * 设置默认头像
     */
    public void resetAvatar() {
        // Stored avatars are deleted before the default is shown, so loadAvatar will not restore
        // the old one.
        MyApplication.getAppHelper().deleteAvatars();
        // 更新为默认头像
        Bitmap bitmap = (BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.touxiang));
        // 计算绘制区域
        Bitmap newbitmap;
        // Crops the largest centred square. For a 300x200 bitmap the width wins, so x = 150 - 100
        // = 50 and a 200x200 square starting at x 50 is kept; a taller bitmap is cut vertically
        // the same way.
        if (bitmap.getWidth() >= bitmap.getHeight()) {
            newbitmap = Bitmap.createBitmap(
                    bitmap,
                    bitmap.getWidth() / 2 - bitmap.getHeight() / 2,
                    0,
                    bitmap.getHeight(),
                    bitmap.getHeight()
            );
        } else {
            newbitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    bitmap.getHeight() / 2 - bitmap.getWidth() / 2,
                    bitmap.getWidth(),
                    bitmap.getWidth()
            );
        }
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(),newbitmap);
        // A corner radius of half the square's side turns it into a circle, for example 100 for a
        // 200-pixel square.
        roundedBitmapDrawable.setCornerRadius(newbitmap.getWidth()/2);
        roundedBitmapDrawable.setAntiAlias(true);
        me_touxiang.setImageDrawable(roundedBitmapDrawable);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands gallery, camera and crop results to the picker, which then invokes the callback
        // set in showAvatarDialog.
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission answers go to the picker too, so it can continue a gallery or camera request
        // that needed a grant.
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


}
