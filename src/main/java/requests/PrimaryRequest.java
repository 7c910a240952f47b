/*
 * Races one request per slot in parallel, hands the first success to the shared WeightCache, then
 * scores each slot by how early it answered. The listener records the response order and the
 * winner. checkFinished runs after every callback; once the race is settled it writes the weights,
 * cancels the other requests and saves through the cache. start must run before any callback,
 * since it attaches the listener to each slot's request.
 */
package requests;

import network.HttpCallback;
import network.HttpRequest;
import network.HttpResponseInfo;

import androidx.annotation.Nullable;

public class PrimaryRequest extends RequestStrategy{
	private int completedCount;
	private int orderCounter = 0;
	private boolean finished;
	/**
	 * One listener is shared by every slot's request, and a success is matched to its slot by
	 * comparing the sender's identity.
	 */
	HttpCallback listener = new HttpCallback() {
		@Override
		public  void onSuccess(HttpRequest sender, HttpResponseInfo info) {
			for(int i = 0 ; i < slots.length ; i++){
				final RequestStrategy.RequestSlot cur = PrimaryRequest.this.slots[i];
				if ( cur == null || cur.request == null || cur.request != sender){
					continue;
				}
				// Every success, including later ones, counts toward completedCount and gets the
				// next order number, starting at 1.
				completedCount++;
				cur.order = ++orderCounter;
				// Only the first success is delivered to the cache. Later successes just get an
				// order.
				if ( !PrimaryRequest.this.delivered){
					PrimaryRequest.this.delivered = true;
					PrimaryRequest.this.winner = cur; 
					PrimaryRequest.this.weightCache.onStrategySucceeded(
							PrimaryRequest.this,
							(UrlRequest)sender,
							info
					);
				
				}
			}
			checkFinished();
		}

		@Override
		public  void onFailure(HttpRequest sender, int errorCode, String errorMessage) {
			checkFinished();
			handleFailure();
		}
		@Override
		public  void onSuccess(HttpRequest sender, Throwable e,@Nullable HttpResponseInfo info) {
			checkFinished();
			handleFailure();
		}
	};
	@Override
	String getName() {
		return codec.StringCodec.decode(new byte[]{},"");
	}
	PrimaryRequest(WeightCache cache){
		super(cache);
	}
	/**
	 * The finished flag makes the scoring, cancelling and saving happen at most once, however many
	 * callbacks follow.
	 */
	private void checkFinished(){
		if ( finished){
			return;
		}
		int current = 0;
		
		for(RequestStrategy.RequestSlot cur: slots) {
			if ( cur.request.getState()== UrlRequest.State.RUNNING){
				current++;
			}
		}
		// Finish once a result was delivered and at most one request still runs, or when none runs
		if ( (delivered && current <= 1) || current == 0){
			finished = true;

			for(RequestStrategy.RequestSlot cur: slots) {
				// Earlier responders get a larger weight
				if ( cur.order != 0 && cur.order != slots.length){
					// For example, with 3 slots and 2 completed, order 1 gets 6-1-2-1 = 2 and
					// order 2 gets 1. Slots that never answered (order 0) keep their weight, as
					// does an answer in the last possible position.
					cur.weightEntry.setWeight(slots.length*2 - cur.order - completedCount -1);
				}
				if ( cur != winner){
					cur.request.cancel();			
				}
			}
			weightCache.saveWeights();

		}
	}
	@Override
	public void start(){
		super.start();
		for(RequestStrategy.RequestSlot cur : slots){
			// Every UrlRequest reports to the shared listener above.
			cur.request = new UrlRequest(cur.url,listener);
		}
	}
}
