/*
 * Runs the chosen-course screen's network calls. Each method fetches from the shared service,
 * applies the shared scheduler helper and hands the outcome to the attached view. The home-page
 * call forwards a non-null response to disposeData. The shelf call forwards the server's Boolean
 * to shelfDataResult and, on error, sends null to that same callback after a toast, so the view
 * sees true, false or null. Errors on either call are logged and shown as a toast.
 */
package com.elrivia.help.activity.work.famous.chosen.course.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.work.famous.chosen.course.shelf.impl.ShelvesCourseRequest;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;

public class ChosenCoursePresenterImpl extends BasePresenter<ChosenCourseContract.View> implements ChosenCourseContract.Presenter {

    public ChosenCoursePresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void choicenessCourseHomePage() {
        // The request is keyed by the logged-in user's id, read from the session when the call is
        // made, so a session must exist before this runs.
        Server.getInstance().getService().choicenessCourseHomePage( DoctorManager.getInstance().getSession().getUserId() )
                .compose( RxSchedulersUtils.rxObservableSchedulerHelper() )
                .subscribe( new RetrofitSubscriber<ChosenCourseHomeResponse>( mView ) {
                    @Override
                    protected void onSuccess( ChosenCourseHomeResponse response ) {
                        // A null body ends the call without any callback, so the view keeps
                        // whatever it showed before.
                        if ( response == null )
                            return;
                        mView.disposeData( response );
                    }

                    @Override
                    protected void onErr( String msg ) {
                        Log.e( "onErr" , msg );
                        mView.showToast( msg );
                    }
                } );
    }

    @Override
    public void shelvesCourseList( ShelvesCourseRequest result ) {
        Server.getInstance().getService().shelvesCourseList( result )
                .compose( RxSchedulersUtils.rxObservableSchedulerHelper() )
                .subscribe( new RetrofitSubscriber<Boolean>( mView ) {
                    @Override
                    protected void onSuccess( Boolean t ) {
                        // The value goes through unchanged, so a null from the server reaches the
                        // view the same way a failure does.
                        mView.shelfDataResult( t );
                    }

                    @Override
                    protected void onErr( String msg ) {
                        Log.e( "onErr" , msg );
                        mView.showToast( msg );
                        // Ends the pending request in the view as well, so a later tap can send again.
                        mView.shelfDataResult( null );
                    }
                } );
    }
}
