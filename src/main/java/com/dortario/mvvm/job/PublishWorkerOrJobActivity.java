package com.dortario.mvvm.job;

/**
 * The publish find-worker / find-job screen. Only its draft cache key is part of this app: the
 * perfect-info screen clears the draft under it.
 */
public class PublishWorkerOrJobActivity {
    /** Prefix of the draft key (followed by whether the draft is a recruit post) in the find_worker_cache file. */
    public static final String CACHE_RECRUITTYPE_DETAIL = "cache_recruittype_detail";
}
