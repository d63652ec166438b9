/*
 * Collects static helpers used across screens: screen and status bar sizes, an installed-package
 * lookup, dp/sp/px conversion, toasts, an MD5 hex digest, an image output folder, and paging
 * helpers that feed result pages into a BaseQuickAdapter. The conversion, toast and paging helpers
 * get their Context from BaseApplication.getInstance(), so the application must exist before they
 * are called. The paging helpers are called once per loaded page: isRefresh true replaces the list
 * through submitList, and false appends the page through addAll.
 */
package com.ys.arowana.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Environment;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ys.arowana.base.BaseApplication;
import com.ys.arowana.ui.widget.EmptyView;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class CommonUtil {
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * Looks up the platform's status_bar_height dimension by name. If the platform has none,
     * getIdentifier returns 0 and getDimensionPixelSize throws Resources.NotFoundException.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 检查包是否存在
     */
    public static boolean isAppExist(Context context, String pkgName) {
        // Null or empty names return false before the package list is fetched. The name is
        // compared case-insensitively against every installed package.
        if (TextUtils.isEmpty(pkgName)) return false;
        PackageManager pm = context.getApplicationContext().getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        for (PackageInfo info : packageInfos) {
            if (pkgName.equalsIgnoreCase(info.packageName))
                return true;
        }
        return false;
    }

    public static int getScreenHeight(Context context) {
        //屏幕
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    public static int dip2px(float dpValue) {
        final float scale = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(float spValue) {
        final float fontScale = BaseApplication.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int px2dip(float pxValue) {
        final float scale = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
        // Uses the same rounding in the other direction, e.g. 100px at density 3 gives 33.33 +
        // 0.5, which truncates to 33dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static void toast(String msg) {
        if (msg != null) {
            // A message containing "Failed to connect to" is replaced by a fixed Chinese text
            // asking the user to check the network; any other message is shown as given.
            if (msg.contains("Failed to connect to")) {
                Toast.makeText(BaseApplication.getInstance(), "网络连接失败，请检查网络状态", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void toast(int msg) {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * md5加密
     */
    public static String md5EnCode(String plainText) {
        try {
            // 创建密码摘要
            MessageDigest digest = MessageDigest.getInstance("md5");
            // 往摘要中输入，要被加密的数据
            byte[] bytes = digest.digest(plainText.getBytes());

            StringBuilder md5 = new StringBuilder();
            // Masking with 0xff maps a signed byte to 0..255, e.g. byte -1 becomes 255 and prints
            // as "ff" rather than a sign-extended "ffffffff".
            for (byte aByte : bytes) {
                // 将每个计算出来的byte类型的数据和与ff进行逻辑与运算
                String str = Integer.toHexString(aByte & 0xff);
                // 如果不够两位的话需要在前面加0
                if (str.length() == 1) {
                    // Values below 16 get a leading zero, e.g. 0x0a gives "a" and is written as
                    // "0a". This keeps every byte at two characters and the result at 32.
                    md5.append("0" + str);
                } else {
                    md5.append(str);
                }
            }
            return md5.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 获取图片压缩后保存地址
     */
    public static String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        // mkdirs returns false when the folder already exists, so both branches return the same
        // path, and callers receive it whether or not the folder was created.
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    /**
     * A refresh replaces the list, and a load-more page is appended only when it holds rows. If
     * emptyType is non-zero and the adapter then has no items, this call's EmptyView is installed.
     * The EmptyView is returned whether or not it was installed.
     */
    public static LinearLayout setListData(BaseQuickAdapter _adapter, boolean isRefresh, List data, int emptyType) {
        List mData = data;
        if (data == null) {
            mData = new ArrayList();
        }

        EmptyView emptyView = new EmptyView(BaseApplication.getInstance(), emptyType);
        int dataSize = data == null ? 0 : data.size();

        if (isRefresh) {
            _adapter.submitList(mData);
        } else {
            if (dataSize > 0) {
                _adapter.addAll(mData);
            } else {
                //数据全部加载完毕
            }
        }
        if (emptyType != 0) {
            if (_adapter.getItemCount() < 1) {
                _adapter.setEmptyView(emptyView);
            }
        }
        return emptyView;
    }

    /**
     * Acts on the adapter and the empty view exactly as the four-argument setListData does.
     */
    public static LinearLayout setListData(BaseQuickAdapter _adapter, boolean isRefresh, List data, int currentPage, int totalPage, int emptyType) {
        List mData = data;
        if (data == null) {
            mData = new ArrayList();
        }

        EmptyView emptyView = new EmptyView(BaseApplication.getInstance(), emptyType);
        int dataSize = data == null ? 0 : data.size();

        if (isRefresh) {
            _adapter.submitList(mData);
        } else {
            if (dataSize > 0) {
                _adapter.addAll(mData);
            } else {
                //数据全部加载完毕
            }
        }
        if (emptyType != 0) {
            if (_adapter.getItemCount() < 1) {
                _adapter.setEmptyView(emptyView);
            }
        }
        return emptyView;
    }

    /**
     * Returns the page number the caller should keep. After a load-more that brought no rows,
     * currentPage steps back, e.g. an empty page 3 returns 2, so the next load-more asks for page
     * 3 again; page 1 is never lowered. With a non-zero emptyType, load more stays on only while
     * the latest page had at least 10 rows, e.g. a page of 7 turns it off. refreshLayout may be
     * null.
     */
    public static int setListData(BaseQuickAdapter _adapter, boolean isRefresh, List data, int currentPage, int emptyType, SmartRefreshLayout refreshLayout) {
        int dataSize = data == null ? 0 : data.size();

        List mData = data;
        if (data == null) {
            mData = new ArrayList();
        }

        if (isRefresh) {
            // An empty refresh turns on the adapter's state view, so the EmptyView is shown in
            // place of rows.
            if (mData.isEmpty()) {
                _adapter.setStateViewEnable(true);
                _adapter.setStateView(new EmptyView(BaseApplication.getInstance(), emptyType));
            } else {
                RecyclerView.LayoutManager layoutManager = _adapter.getRecyclerView().getLayoutManager();
                _adapter.getRecyclerView().setLayoutManager(layoutManager);
            }
            _adapter.submitList(mData);
        } else {
            if (dataSize > 0) {
                _adapter.addAll(mData);
            } else if (currentPage > 1) {
                --currentPage;
                //数据全部加载完毕
            }
        }

        if (emptyType != 0) {
            if (_adapter.getItemCount() < 1) {
                _adapter.setEmptyView(new EmptyView(BaseApplication.getInstance(), emptyType));
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadMore(false);
                }
            } else {
                if (refreshLayout != null) {
                    if (mData.size() < 10) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                }
            }
        }

        return currentPage;
    }

    /**
     * Works like the six-argument setListData, but a refresh chooses the layout before submitList:
     * a single-column LinearLayoutManager for an empty page, a two-column GridLayoutManager
     * otherwise. Load more is turned back on whenever the adapter holds any item, without checking
     * the page size.
     */
    public static int setGridListData(BaseQuickAdapter _adapter, boolean isRefresh, List data, int currentPage, int emptyType, SmartRefreshLayout refreshLayout) {
        int dataSize = data == null ? 0 : data.size();

        List mData = data;
        if (data == null) {
            mData = new ArrayList();
        }

        if (isRefresh) {
            if (mData.isEmpty()) {
                _adapter.getRecyclerView().setLayoutManager(new LinearLayoutManager(_adapter.getContext()));
            } else {
                _adapter.getRecyclerView().setLayoutManager(new GridLayoutManager(_adapter.getContext(), 2));
            }
            _adapter.submitList(mData);
        } else {
            if (dataSize > 0) {
                _adapter.addAll(mData);
            } else if (currentPage > 1) {
                --currentPage;
                //数据全部加载完毕
            }
        }

        if (emptyType != 0) {
            if (_adapter.getItemCount() < 1) {
                _adapter.setEmptyView(new EmptyView(BaseApplication.getInstance(), emptyType));
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadMore(false);
                }
            } else {
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadMore(true);
                }
            }
        }

        return currentPage;
    }
}
