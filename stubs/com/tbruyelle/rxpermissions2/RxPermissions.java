// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not on Maven Central): runtime permission requests as Observables.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Asks for runtime permissions through a headless fragment of the activity, so the system dialog
 * and its result go through the ordinary Fragment API. A request may be subscribed on any thread;
 * it is started on the main thread.
 */
public class RxPermissions {
    static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One Permission per requested permission, in the order asked. */
    public Observable<Permission> requestEach(String... permissions) {
        return request(permissions).flatMapIterable(results -> results);
    }

    /** One Permission for all: granted when all are; asks again while any refused one still may be asked. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return request(permissions).map(results -> {
            boolean granted = true;
            boolean rationale = false;
            for (Permission p : results) {
                granted &= p.granted;
                rationale |= !p.granted && p.shouldShowRationale;
            }
            return new Permission(granted, rationale);
        });
    }

    /**
     * Unlike RxPermissions, which throws IllegalArgumentException when no permission is given,
     * this stub answers an empty request at once with an empty list, so requestEach completes with
     * no item and requestEachCombined gives one granted Permission.
     */
    private Observable<List<Permission>> request(String[] permissions) {
        return Observable.create(emitter -> activity.runOnUiThread(() -> requestFragment().request(permissions, emitter)));
    }

    private RequestFragment requestFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Headless fragment that sends the system request and turns its answer into Permissions. */
    public static class RequestFragment extends Fragment {
        private final SparseArray<String[]> asked = new SparseArray<>();
        private final SparseArray<ObservableEmitter<List<Permission>>> waiting = new SparseArray<>();
        private int nextCode = 1;

        /**
         * Unlike RxPermissions, which shares one pending result per permission name between
         * overlapping requests, this stub files each request under its own request code and
         * answers it on its own.
         */
        void request(String[] permissions, ObservableEmitter<List<Permission>> emitter) {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                deliver(permissions, new ArrayList<>(), emitter);
                return;
            }
            int code = nextCode++;
            asked.put(code, permissions);
            waiting.put(code, emitter);
            requestPermissions(missing.toArray(new String[0]), code);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            ObservableEmitter<List<Permission>> emitter = waiting.get(requestCode);
            if (emitter == null) {
                return;
            }
            List<String> grantedNow = new ArrayList<>();
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    grantedNow.add(permissions[i]);
                }
            }
            String[] all = asked.get(requestCode);
            waiting.remove(requestCode);
            asked.remove(requestCode);
            deliver(all, grantedNow, emitter);
        }

        private boolean isGranted(String permission) {
            return ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
        }

        private void deliver(String[] permissions, List<String> grantedNow, ObservableEmitter<List<Permission>> emitter) {
            List<Permission> results = new ArrayList<>();
            for (String permission : permissions) {
                boolean granted = grantedNow.contains(permission) || isGranted(permission);
                results.add(new Permission(granted, !granted && shouldShowRequestPermissionRationale(permission)));
            }
            emitter.onNext(results);
            emitter.onComplete();
        }
    }
}
