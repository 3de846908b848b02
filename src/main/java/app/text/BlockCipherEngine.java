package app.text;

public class BlockCipherEngine extends BlockCipher2 {

	public int[] subkeys;
	public int[] sBoxes;

	/** Expands the key into the subkey and S-box tables; blocks are 16 bytes. */
	public BlockCipherEngine(byte[] keyData,byte[] nonceData,int keyBits,int blockSize,int extraParam) {
		super(nonceData,16,16,keyBits,blockSize,extraParam);
		// 40 words: 0-3 whiten the output, 4-7 the input, and 8-39 feed the rounds, four per pass.
		subkeys=new int[40];
		sBoxes=new int[1024];
		BlockUtils.expandKey(keyData,subkeys,sBoxes);
		initialised = true;
	}

	/** Processes the 16-byte block in place; modes 3 and 4 use the alternate routine. */
	@Override
	public void processBlock() throws Exception {
		// Modes 3 and 4 hand the whole block to the alternate routine, so none of the code below
		// runs for them.
		if(mode==4 || mode==3) {
			BlockUtils.processAlternate(block,subkeys,sBoxes);
		}
		else {
			int r0=BlockUtils.readWord(block,0);
			int r1=BlockUtils.readWord(block,4);
			int r2=BlockUtils.readWord(block,8);
			int r3=BlockUtils.readWord(block,12);
			int l,r;
			int l0,l1;

			r0 ^= subkeys[4];
			r1 ^= subkeys[5];
			r2 ^= subkeys[6];
			r3 ^= subkeys[7];

			// eight double rounds, taking the round subkeys from the end
			for (l=7,r=39;l>=0;l--) {
		    	 	l0=BlockUtils.tableLookup(sBoxes,r0,0);
		    	 	l1=BlockUtils.tableLookup(sBoxes,r1,3);
		    	 	// The sums wrap modulo 2^32 through int overflow.
		    	 	r3=r3^((l1*2+l0+subkeys[r--]));
		    	 	// Using >>> keeps the shifted-in bits zero, so the OR is a true rotate. With
		    	 	// >> the sign bit would spread.
		    	 	r3	=(r3<<31)|(r3>>>1);
		    	 	r2	=(r2>>>31)|(r2<<1);
		    	 	r2	^=l0+l1+subkeys[r--];
		    	 	l0	=BlockUtils.tableLookup(sBoxes,r2,0);
		    	 	l1	=BlockUtils.tableLookup(sBoxes,r3,3);
		    	 	r1	^=l1*2+l0+subkeys[r--];
		    	 	r1	=(r1<<31)|(r1>>>1);
		    	 	r0	=(r0>>>31)|(r0<<1);
		    	 	r0	^=l0+l1+subkeys[r--];
			}
			
			// The halves leave swapped, with r2 and r3 first, to match the write order below.
			r2	^=subkeys[0];
			r3	^=subkeys[1];
			r0	^=subkeys[2];
			r1	^=subkeys[3];
			
			BlockUtils.writeWord(r2,block,0);
			BlockUtils.writeWord(r3,block,4);
			BlockUtils.writeWord(r0,block,8);
			BlockUtils.writeWord(r1,block,12);
		}
	}

}
