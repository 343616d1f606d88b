/*
 * Maps the persistent class jorm.ClusterSchema onto the single table CLUSTERSCHEMA_, whose columns
 * JPK_, jOnASName_ and number_ hold the key and two string fields. The init methods register the
 * table and its columns, then build the read, extent and prefetched extent SQL through the
 * RdbAdapter. The binder must be set first, because the PType is stored in it. read, write and
 * exist check the binding status with PStateGraph, run prepared statements keyed by the PName's
 * encoded oint, and only then advance the status. Values move between columns and either a typed
 * ClusterSchemaAccessor, which takes precedence, or a name-based PAccessorGen.
 */
package jorm.rdb;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import jorm.ClusterSchemaAccessor;
import jorm.ClusterSchemaBinding;

import org.objectweb.jonas_ejb.container.jorm.RdbFactory;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PAccessorGen;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PBindingCtrl;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PClassMappingCtrl;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.api.PExceptionNoDSI;
import org.objectweb.jorm.api.PExceptionProtocol;
import org.objectweb.jorm.api.PMapper;
import org.objectweb.jorm.api.PMappingCallback;
import org.objectweb.jorm.api.PMappingStructuresManager;
import org.objectweb.jorm.api.PNameIterator;
import org.objectweb.jorm.api.PStateGraph;
import org.objectweb.jorm.mapper.rdb.adapter.api.JoinedTable;
import org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapter;
import org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapterException;
import org.objectweb.jorm.mapper.rdb.lib.PClassMappingDecoder;
import org.objectweb.jorm.mapper.rdb.lib.PMapperRdb;
import org.objectweb.jorm.mapper.rdb.lib.RdbConnectionWrapper;
import org.objectweb.jorm.mapper.rdb.lib.RdbPMappingStructuresManager;
import org.objectweb.jorm.mapper.rdb.lib.RdbPrefetchablePCM;
import org.objectweb.jorm.mapper.rdb.metainfo.RdbClassMapping;
import org.objectweb.jorm.mapper.rdb.metainfo.RdbMapping;
import org.objectweb.jorm.metainfo.api.MetaObject;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.api.PNameCoder;
import org.objectweb.jorm.type.api.PType;
import org.objectweb.jorm.util.api.Loggable;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.eval.prefetch.api.PrefetchCache;
import org.objectweb.medor.expression.api.ExpressionException;
import org.objectweb.medor.filter.api.FieldOperand;
import org.objectweb.medor.query.api.QueryTree;
import org.objectweb.medor.tuple.api.Tuple;
import org.objectweb.medor.tuple.api.TupleCollection;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;

/**
 * Class mapping for jorm.ClusterSchema
 */
public class ClusterSchemaMapping extends RdbFactory implements PClassMapping,
        PClassMappingCtrl, Loggable, PClassMappingDecoder, RdbPrefetchablePCM {

    /**
     * Mapper prefix accepted by isConform, and the fixed project name returned by getProjectName
     * and used to look up the class's mapping meta-information.
     */
    protected final static String MAPPER_NAME = "rdb";
    protected final static String PROJECT_NAME = "jonas";
    /**
     * Field names of the persistent class. The two string fields map to columns named by appending
     * an underscore, such as "number" to "number_", while the key field is stored in JPK_.
     */
    protected final static String JONASAUTOPKFIELD_NAME = "JONASAUTOPKFIELD";
    protected final static String jOnASName_NAME = "jOnASName";
    protected final static String number_NAME = "number";

    /**
     * Empty, so the class has no super types: createPType gets no parents and getSuperClassNames
     * returns an empty array.
     */
    private final static String[][] SUPER_TYPES = {};

    /**
     * Key used to declare the class, create its PType and find its meta-information. Error
     * messages show only the part after the last dot, "ClusterSchema".
     */
    protected final static String JORM_CLASS_NAME = "jorm.ClusterSchema";

    /** Binder for this class type */
    private PBinder binder;

    /** PNameCoder for this class type */
    private PNameCoder classPNC;

    /** Meta-information for this class */
    private org.objectweb.jorm.metainfo.api.Class moc;

    /** An internal pointer to the mapper */
    private PMapper mapper;

    /**
     * Cache filled by getSubPCMs and rebuilt only when the number of subtypes differs from its
     * length.
     */
    private PClassMapping[] subPCMs = null;

    private int beginIndex = 0;

    /**
     * The {@link QueryTree} used to compute the extent query.
     */
    private QueryTree queryTree = null;

    /**
     * A list of {@link FieldOperand}s corresponding to the fields returned in
     * an extent query.
     */
    private FieldOperand[] fieldOperands = null;

    /**
     * An array containing the names of the composit fields.
     */
    private String[] compositeFieldNames = null;

    /**
     * The class has no generic or reference fields, so every setter for a name coder or generic
     * class mapping rejects the call.
     */
    public void setPNameCoder(PNameCoder classPNC) throws PException, UnsupportedOperationException {
        throw new UnsupportedOperationException("This class is not a gen class");
    }
    public void setPNameCoder(String fieldName, PNameCoder pnc) throws PException, UnsupportedOperationException {
        throw new UnsupportedOperationException("This class does'nt contain field reference: "+fieldName);
    }
    public void setGenClassMapping(PClassMapping genClassMapping) throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This class is not a gen class");
    }
    public void setGenClassMapping(String fieldName, PClassMapping genClassMapping) throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This class does not contain references to generic class");
    }
    /**
     * The project name is fixed to PROJECT_NAME, so the given name is not stored.
     */
    public void setProjectName(String projName) {
    }

    /**
     * Stores the mapper and meta object, creates the PType and pushes it into the binder, obtains
     * the adapter, registers the table structure and then builds the SQL strings. The query
     * builders call the adapter, so they run last. A mapper that is not a PMapperRdb fails the
     * cast inside the try and surfaces as a PException. Adapter errors get the column-type
     * message, PExceptions pass through unchanged and anything else is wrapped.
     */
    public void init(PMappingCallback mapper, MetaObject moc) throws PException {
        if (logger != null && logger.isLoggable(BasicLevel.DEBUG))
            logger.log(BasicLevel.DEBUG, "");
        this.mapper = mapper;
        this.moc = (org.objectweb.jorm.metainfo.api.Class) moc;
        // setPType writes into the binder, so setPBinder must have been called before init or this
        // line throws a NullPointerException.
        setPType(this.mapper.getPTypeSpace().
                 createPType(JORM_CLASS_NAME, SUPER_TYPES));
        try {
            adapter = ((PMapperRdb)this.mapper).getRdbAdapter();
            if(adapter == null)
                throw new PException("No rdb adapter found on the mapper: "+this.mapper);
            // Delegates column registration. Here mapper and adapter are already set, so the null
            // checks in that method fall through.
            init(this.mapper.getPMappingStructuresManager());
            
        } catch (Exception e) {
            // Should throw the PException that have been created by the
            // adapter when something goes wrong.
            if (e instanceof RdbAdapterException) {
                throw new PException(e, "Column type computing error: ");
            } else {
                throw e instanceof PException ? (PException) e : new PException(e);
            }
            
        }
        // The read query is rebuilt on every init, while the two extent queries are built only if
        // still null.
        computeReadQuery();
        try {
            computeExtentQuery();
        } catch (ExpressionException e) {
            throw new PException(e);
        }
        computePrefetchedExtentQuery();
    }

    /**
     * Declares the class, registers the three columns of CLUSTERSCHEMA_ and marks the class
     * defined, in that order. It can run on its own, taking the mapper from the manager and the
     * adapter from the mapper when init has not set them. The manager must be an
     * RdbPMappingStructuresManager. Any failure during column registration, including a failed
     * cast, becomes a PException carrying only the cause's message.
     */
    public void init(PMappingStructuresManager psm) throws PException {
        psm.declareClass(JORM_CLASS_NAME);
        try {
            RdbPMappingStructuresManager rdbPsm =
                (RdbPMappingStructuresManager)psm;
            if(mapper == null)
                mapper = rdbPsm.getPMapper();
            if(adapter == null)
                adapter = ((PMapperRdb)mapper).getRdbAdapter();
            if(adapter == null)
                throw new PException("No rdb adapter found on the mapper: "+mapper);
            
            // Key column JPK_, with the SQL type the adapter gives for the object-integer JORM
            // type.
            rdbPsm.addTableColumn(
                JORM_CLASS_NAME, "CLUSTERSCHEMA_",
                "JPK_",
                adapter.getSqlType(org.objectweb.jorm.type.api.PTypeSpace.OBJINT.getTypeCode(), true, -1, -1),
                true, true, true/*JONASAUTOPKFIELD (default mapping)*/);
            
            // Both string fields use the adapter's SQL type for the JORM string type, with columns
            // named field name plus underscore.
            rdbPsm.addTableColumn(
                JORM_CLASS_NAME, "CLUSTERSCHEMA_",
                jOnASName_NAME+"_",
                adapter.getSqlType(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), false, -1, -1),
                false, false, true/*jOnASName (default mapping)*/);
            
            rdbPsm.addTableColumn(
                JORM_CLASS_NAME, "CLUSTERSCHEMA_",
                number_NAME+"_",
                adapter.getSqlType(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), false, -1, -1),
                false, false, true/*number (default mapping)*/);
        } catch (Exception e) {
            throw new PException("Error while registering mapping structures: " + e.getMessage());
        }
        classDefined(psm);
    }

    /**
     * Uses the mapper's structures manager, so the mapper must be set.
     */
    protected void classDefined() throws PException {
        classDefined(mapper.getPMappingStructuresManager());
    }
    /**
     * A null manager is reported as a PException instead of being dereferenced.
     */
    public void classDefined(PMappingStructuresManager psm) throws PException {
        if(psm != null)
            psm.classDefined(JORM_CLASS_NAME);
        else
            throw new PException("PMappingStructureManager is null: "+
                                   JORM_CLASS_NAME+
                                   " cannot be registered in a cluster.");
    }

    public PMapper getPMapper() {
        return mapper;
    }

    public PBinder getPBinder() {
        return binder;
    }

    public PNameCoder getClassPNameCoder() {
        return classPNC;
    }

    public PNameCoder getPNameCoder() throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    public PNameCoder getPNameCoder(String fieldName) throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This class does'nt contain field reference "+fieldName);
    }

    public String getClassName() {
        return JORM_CLASS_NAME;
    }

    public PClassMapping getGenClassMapping() throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    public PClassMapping getGenClassMapping(String fieldName) throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This class does not contain references to generic class");
    }

    /**
     * Matches by prefix, so "rdb.postgres" conforms, and so does any other name starting with
     * "rdb".
     */
    public boolean isConform(String mapperName) {
        return mapperName.startsWith(MAPPER_NAME);
    }

    public String getProjectName() {
        return PROJECT_NAME;
    }

    public MetaObject getMetaInfo() {
        return moc;
    }

    public String[][] getSuperClassNames() {
        return SUPER_TYPES;
    }

    /* Binder for this class type */
    public void setPBinder(PBinder binder) {
        this.binder = binder;
    }

    public void setClassPNameCoder(PNameCoder classPNC) throws PException {
        this.classPNC = classPNC;
    }

    /**
     * Each call builds a fresh binding initialised with this mapping.
     */
    public PBinding createPBinding() throws PException {
        if (logger != null && logger.isLoggable(BasicLevel.DEBUG))
            logger.log(BasicLevel.DEBUG, "");
        PBinding pbinding = new ClusterSchemaBinding();
        pbinding.init(this);
        return pbinding;
    }

    /**
     * Shallow extent, without prefetching and with no context.
     */
    public Iterator getPNameIterator(Object connection) throws PException {
        return getPNameIterator(connection, false, false, null);
    }
    /**
     * Picks the SQL by flags: deep uses the inheritance extent query from the class's RDB mapping,
     * otherwise the prefetched or plain extent query built at init. factor is passed to the
     * iterator along with the statement and result set, which the iterator then holds; this method
     * closes nothing on success. For deep, factor is the number of extent fields plus one for the
     * class column, so three fields give 4.
     */
    public PNameIterator getPNameIterator(Object connection, boolean deep,
                                          boolean prefetch, Object context)
        throws PException
    {
    // variables declaration
    Connection c = null;
    String query = null;
    PreparedStatement ps = null;
    ResultSet rs = null;

    // statement creation
    c = RdbConnectionWrapper.narrow2SQL(connection);
    try {
       
    	// Only the part before the first dot selects the mapping, so "rdb.postgres" becomes "rdb".
    	String mapperName = mapper.getMapperName();
            // keep only the part of the mapper name before the first dot
            if(mapperName.indexOf(".")!=-1)
                mapperName = mapperName.substring(0,mapperName.indexOf("."));
            
            // Navigates the meta-information from class to project to mapping; only the deep
            // branch uses the result.
            RdbClassMapping rdbCM = (RdbClassMapping)((RdbMapping)mapper.
                                        getMetaInfoManager().
                                        getClass(getClassName()).
                                        getClassProject(getProjectName()).
                                        getMapping(mapperName)).
                                            getClassMapping();
            int factor = 1;

            if (deep)
              {query = rdbCM.getRdbInheritanceQuery().
                              getExtentQuery(mapper, prefetch, true,
                                             "CLUSTERSCHEMA_.JPK_",
                                             this);
               factor = rdbCM.getRdbInheritanceQuery().
                              getExtentFieldsNames(prefetch, true).size();
               factor++;} // for the class column
            else if (prefetch)
                  {query = prefetchedExtentQuery;
         // Four matches the columns of the prefetched extent query: three fields plus the aliased
         // second copy of JPK_.
         factor = 4;}
            else {query = extentQuery;
         factor = 4;}

     ps = c.prepareStatement(query);
     rs = ps.executeQuery();

     return new ClusterSchemaResultIterator(context, ps, rs, binder, prefetch, deep, logger, factor, 
         this);} catch (SQLException e) {
            // On SQL failure the statement is closed here, because no iterator will hold it. A
            // close failure is kept as a suppressed exception of the original.
            if (ps != null)
                try { ps.close(); } catch (SQLException se) { e.addSuppressed(se); }
            throw new PExceptionIO(e, "SQL problem while computing the PName Iterator: class <" +
            JORM_CLASS_NAME.substring(JORM_CLASS_NAME.lastIndexOf('.') + 1) + ">.");
        } catch (MedorException me) {
            // Medor errors are wrapped as PExceptionIO naming the short class name.
            throw new PExceptionIO(me, "Medor problem while initializing the PName Iterator: class <" +
            JORM_CLASS_NAME.substring(JORM_CLASS_NAME.lastIndexOf('.') + 1) + ">.");
        }
    }

    /**
     *
     *  Returns an array containing all subclasses of this <code>PClassMapping</code>.
     * @return an array containing all subclasses of this <code>PClassMapping</code>.
     */
    public PClassMapping[] getSubPCMs()
        throws PException
    {
        // The sub types come from the PType held in the binder.
        PType ptype = getPType();

        org.objectweb.jorm.type.api.PType[] pcmTypeArray;
        if (ptype == null) {
            throw new PException("No PType defined for the PClassMapping of the class" + this.getClassName());
        }

        pcmTypeArray = ptype.getSubTypes();
        // No sub types gives null, not an empty array; getDecodedPName checks for that null.
        if (pcmTypeArray == null || pcmTypeArray.length == 0)
            return null;
        // The cache is reused while the subtype count is unchanged. For example, two cached
        // mappings and two subtypes skip the lookups, while a third subtype rebuilds all entries.
        if (subPCMs==null || subPCMs.length!=pcmTypeArray.length) {

            subPCMs = new PClassMapping[pcmTypeArray.length];

            for (int i = 0; i < pcmTypeArray.length; i++) {
                subPCMs[i] = mapper.lookup(pcmTypeArray[i].getJormName());
            }
        }
        return subPCMs;
    }

    /**
     * Names are returned unchanged; no lookup is done to resolve them.
     */
    public synchronized PName resolve(Object source, PName pname) throws PException
    {
        return pname;
    }

    /**
     * Always false, so getDecodedPName never uses this class's binder and always searches the sub
     * mappings.
     */
    public boolean match(Object src, boolean deep)
        throws PException
    {
        return false;
    }

    /**
     * Finds a sub mapping whose match accepts the tuple collection, then re-encodes cnId as an
     * oint and decodes it with that mapping's binder.
     */
    public PName getDecodedPName(TupleCollection coll, PName cnId, boolean deep)
        throws PException
    {
        PBinder myBinder = null;

        if (match(coll, deep)) {
            myBinder = getPBinder(); 
        } else {
            boolean found = false;
            PClassMapping[] subPCMs = getSubPCMs();

            // The loop stops at the first match, so myBinder ends as the matching mapping's
            // binder. With no sub mappings, found stays false and the exception below is thrown.
            for(int i = 0; subPCMs != null && i < subPCMs.length && !found; i++) {
                found = subPCMs[i].match(coll, deep);
                myBinder = subPCMs[i].getPBinder();
            }
            if (!found) {
                throw new PException("Problem with Medor while resolving pname on the PCM " +JORM_CLASS_NAME+
                                       ". No class found for the pname " + cnId.toString() + ".");
            }
        }

        return myBinder.decodeOint(cnId.encodeOint());
    }

    /**
     * The class has no reference fields, so there is nothing to configure.
     */
    public void configureRefFields(PClassMapping.ReferenceConfigurator rc)
        throws PException,UnsupportedOperationException
    {
    }

    /**
     * The PType lives in the binder rather than in this mapping, so both accessors require a
     * non-null binder.
     */
    public PType getPType() {
        return binder.getPType();
    }

    public void setPType(PType ptype) {
        binder.setPType(ptype);
    }

    /**
     * Writes the binding's state to the table according to its current status, then moves the
     * binding to the state PStateGraph gives for action code 7. If the computed next state is 5,
     * the write is refused before any SQL. Status 2 deletes, 3 inserts and 1 updates, as the log
     * messages show; any other permitted status runs no SQL but still advances. SQL, stream and
     * adapter errors become PExceptionIO and leave the status unchanged.
     */
    public void write(PBinding binding, Object connection, PAccessor accessor)
        throws PException
    {
    ClusterSchemaAccessor clusterAccessor = null;
    PAccessorGen genAccessor = null;
    // A ClusterSchemaAccessor is checked first, so an object implementing both interfaces is
    // treated as the typed accessor. Exactly one of the two locals is non-null afterwards, which
    // the helper methods rely on.
    if (accessor != null) {
        if (accessor instanceof ClusterSchemaAccessor)
            clusterAccessor = (ClusterSchemaAccessor)accessor;
        else if (accessor instanceof PAccessorGen)
            genAccessor = (PAccessorGen)accessor;
        else
            throw new PExceptionProtocol("Wrong type of accessor: "+accessor);
    } else
        throw new PExceptionProtocol("Accessor must not be null");

    byte actState = binding.getStatus();
    byte nextState = PStateGraph.nextStatePBinding(actState, (byte) 7);
    if (nextState == 5)
        throw new PExceptionProtocol("Unauthorized WRITE operation, status="+actState);

    Connection c = RdbConnectionWrapper.narrow2SQL(connection);
    try {
        if (actState == 2) {
            if (logger != null && logger.isLoggable(BasicLevel.DEBUG))
                logger.log(BasicLevel.DEBUG, "Remove");

            String errMsg = deleteCLUSTERSCHEMA_Table(c, connection, genAccessor, clusterAccessor, binding.getPName());
            // Each helper returns null when exactly one row changed and the SQL text otherwise, so
            // for example a delete that matched no row is reported with its statement.
            if (errMsg != null)
                throw new PExceptionIO("Risk to loose modifications to class [" + JORM_CLASS_NAME.substring(JORM_CLASS_NAME.lastIndexOf('.') + 1) + "]: problematic SQL query -> {"+ errMsg + "}");
         } else if (actState == 3) {
              if (logger != null && logger.isLoggable(BasicLevel.DEBUG))
                  logger.log(BasicLevel.DEBUG, "Insert");

              String errMsg = insertCLUSTERSCHEMA_Table(c, connection, genAccessor, clusterAccessor, binding.getPName());
              if (errMsg != null)
                  throw new PExceptionIO("Risk to loose modifications to class [" + JORM_CLASS_NAME.substring(JORM_CLASS_NAME.lastIndexOf('.') + 1) + "]: problematic SQL query -> {"+ errMsg + "}");
           } else if (actState == 1) {
                if (logger != null && logger.isLoggable(BasicLevel.DEBUG))
                    logger.log(BasicLevel.DEBUG, "Update");

                String errMsg = updateCLUSTERSCHEMA_Table(c, connection, genAccessor, clusterAccessor, binding.getPName());
                if (errMsg != null)
                    throw new PExceptionIO("Risk to loose modifications to class [" + JORM_CLASS_NAME.substring(JORM_CLASS_NAME.lastIndexOf('.') + 1) + "]: problematic SQL query -> {"+ errMsg + "}");
            }
    } catch(java.sql.SQLException sqle) {
        throw new PExceptionIO(sqle, "SQL problem while writing the DSI.");
    }
    catch(java.io.IOException ioe) {
        throw new PExceptionIO(ioe, "Stream IO problem while writing the DSI.");
    }
    catch(RdbAdapterException rpe) {
        throw new PExceptionIO(rpe, "SQL problem while writing the DSI.");
    }
    ((PBindingCtrl)binding).setStatus(nextState);
    }

    /**
     * Loads one row by key and copies JPK_, jOnASName_ and number_ into the accessor, in the
     * column order of readQuery. Action code 6 drives the status change. The binding moves to the
     * next state only when the row was read and both statement and result set closed without
     * error. A missing row raises PExceptionNoDSI.
     */
    public void read(PBinding binding, Object connection, PAccessor accessor)
        throws PException
    {
    if (logger != null && logger.isLoggable(BasicLevel.DEBUG))
        logger.log(BasicLevel.DEBUG, "Read");

    byte actState = binding.getStatus();

    ClusterSchemaAccessor clusterAccessor = null;
    PAccessorGen genAccessor = null;
    if( accessor != null) {
        if(accessor instanceof ClusterSchemaAccessor)
            clusterAccessor = (ClusterSchemaAccessor)accessor;
        else if( accessor instanceof PAccessorGen)
            genAccessor = (PAccessorGen)accessor;
        else
            throw new PExceptionProtocol("Wrong type of accessor: "+ accessor);
    }
    else
        throw new PExceptionProtocol("Accessor must not be null");

    byte nextState = PStateGraph.nextStatePBinding(actState, (byte) 6);

    if (nextState == 5)
        throw new PExceptionProtocol("Unauthorized READ operation, status="+actState);

    // Begin read processing
    PName cInfo = binding.getPName();
    Connection c = RdbConnectionWrapper.narrow2SQL(connection);
    PreparedStatement st = null;
    ResultSet rst = null;
    Throwable exc = null;
    try {
        st = c.prepareStatement( readQuery);
        // The single parameter of readQuery is the PName encoded as an oint. init must have run,
        // so that readQuery and adapter are set.
        adapter.setOint(st, 1, cInfo.encodeOint());
        rst = st.executeQuery();
        
        if (rst.next()) {
            // Indexes 1 to 3 follow the select list JPK_, jOnASName_, number_; reordering that
            // list requires changing these reads.
            int srcIndex = 1;
            if (clusterAccessor != null) {
                clusterAccessor.paSetJONASAUTOPKFIELD(adapter.getOint(rst,  srcIndex++, null)); 
                clusterAccessor.paSetJOnASName(adapter.getString(rst,  srcIndex++, null)); 
                clusterAccessor.paSetNumber(adapter.getString(rst,  srcIndex++, null)); 
                
            }
            else if( genAccessor != null) {
                genAccessor.paSetOintField("JONASAUTOPKFIELD", adapter.getOint(rst, srcIndex++, null));
                genAccessor.paSetStringField("jOnASName", adapter.getString(rst, srcIndex++, null));
                genAccessor.paSetStringField("number", adapter.getString(rst, srcIndex++, null));
            }
            
        } else {
            throw new PExceptionNoDSI("No entry matching with the following identifier: "+cInfo);
        }
    }
    catch( PException pee)  {
        // PExceptions, including the no-row case, are held so the finally block can close
        // resources before rethrowing.
        exc = pee;
    }
    catch( Exception e) {
        // Any other failure is wrapped; exc is thrown from the finally block after closing.
        exc = new PExceptionIO(e,"Problem while reading the DSI.");
    }
    finally {
        try {
            if (rst != null) {
                rst.close();
                rst = null;
            }
            if (st != null) {
                st.close();
                st = null;
            }
        } catch( SQLException e) {
            // A close failure is reported only when nothing failed earlier, so the first error
            // wins.
            if( exc == null) exc = new PExceptionIO(e, "Problem while closing ResultSet or Statment");
        }
        if( exc != null) {
            throw (PException) exc;
        }
    }
    ((PBindingCtrl) binding).setStatus( nextState);
    }

    /**
     * Reads from the prefetch cache when possible. With no cache, no context or no tuple cached
     * for this name, it falls back to the SQL read. Otherwise it applies the same accessor and
     * status checks as read and fills the accessor from the tuple.
     */
    public void read(PBinding binding, Object connection, PAccessor accessor, Object context)
        throws PException
    {
        PrefetchCache pc = getPMapper().getPrefetchCache();
        if (pc == null || context == null) {
            read(binding, connection, accessor);
            return;
        }
        PName cInfo = binding.getPName();
        try {
            Tuple t = pc.getPrefetchTuple(cInfo, this, context);

            // tuple is null means the tuple has not been prefetched
            if (t == null) {
                read(binding, connection, accessor);
                return;
            }

            ClusterSchemaAccessor clusterAccessor = null;
            PAccessorGen genAccessor = null;
            if (accessor != null) {
                if (accessor instanceof ClusterSchemaAccessor) 
                    clusterAccessor = (ClusterSchemaAccessor)accessor;
                else if (accessor instanceof PAccessorGen)
                    genAccessor = (PAccessorGen)accessor;
                else
                    throw new PExceptionProtocol("Wrong type of accessor: "+accessor);
            }
            else
                throw new PExceptionProtocol("Accessor must not be null");
            
            byte actState = binding.getStatus();
            byte nextState = PStateGraph.nextStatePBinding(actState, (byte) 6);

            if (nextState == 5)
                throw new PExceptionProtocol("Unauthorized READ operation, status="+actState);
            

            // i starts at 0 and is pre-incremented, so the tuple is read at indexes 1, 2 and 3,
            // matching the order of getPrefetchSelectCols.
            int i=0;
            if (clusterAccessor != null) {
                // values extraction from the tuple and insertion in the accessor
                clusterAccessor.paSetJONASAUTOPKFIELD(new Integer(t.getInt(++i))); 
                clusterAccessor.paSetJOnASName(t.getString(++i)); 
                clusterAccessor.paSetNumber(t.getString(++i)); 
            }
            else if (genAccessor != null) {
                genAccessor.paSetOintField("JONASAUTOPKFIELD", new Integer(t.getInt(++i)));
                genAccessor.paSetStringField("jOnASName", t.getString(++i));
                genAccessor.paSetStringField("number", t.getString(++i));
            }
            ((PBindingCtrl) binding).setStatus(nextState);
        } catch (MedorException e) {
            throw new PExceptionProtocol(e,"Problem while trying to prefetch data from Medor");
        }
    }

	/**
	 * Tests whether a row with the binding's key exists, using action code 5 for the status
	 * change. Unlike read and write, the status is advanced before the query runs, so it changes
	 * even if the query fails. Returns true when the query yields at least one row.
	 */
	public boolean exist(PBinding binding, Object connection)
        throws PException
    {
    if (logger != null && logger.isLoggable(BasicLevel.DEBUG))
        logger.log(BasicLevel.DEBUG, "Exist");
    byte actState = binding.getStatus();
    byte nextState = PStateGraph.nextStatePBinding(actState, (byte) 5);
    if (nextState == 5)
        throw new PExceptionProtocol("Unauthorized EXIST operation, status="+actState);
    ((PBindingCtrl) binding).setStatus(nextState);

    // Begin exist processing
    PName cInfo = binding.getPName();
    Connection c = RdbConnectionWrapper.narrow2SQL(connection);
    PreparedStatement st = null;
    ResultSet rst = null;
    PExceptionIO exc = null;
    // Selects only the key, since the presence of a row is all that is checked.
    final String SQL_TEMPLATE =
        "SELECT CLUSTERSCHEMA_.JPK_ FROM CLUSTERSCHEMA_ WHERE CLUSTERSCHEMA_.JPK_ = ?";
    boolean result = false;
    try {
        st = c.prepareStatement(SQL_TEMPLATE);
        adapter.setOint(st,1, cInfo.encodeOint());
        rst = st.executeQuery();
        result = rst.next();
    } catch(SQLException sqle) {
        exc = new PExceptionIO(sqle, "SQL problem while testing the existence of a DSI.");
    } finally {
         try {
            if (rst != null) {rst.close(); rst = null;}
            if (st  != null) {st.close(); st = null;}
          } catch(SQLException sqle) {
             // As in read, a close failure counts only when the query itself succeeded.
             if (exc == null)
                 exc = new PExceptionIO(sqle, "Problem while closing ResultSet or Statment");
         }
     if (exc != null)
         throw exc;
    } // end of <exist> processing
    return result;
    }

    /**
     * Index arrays per associated PClassMapping.
     */
    private java.util.HashMap associationTable = new HashMap();

    /**
     * Exposes the live map, not a copy.
     */
    public java.util.HashMap getAssociationTable() {
        return associationTable;
    }

    /**
     * A second call for the same mapping replaces the earlier index array.
     */
    public void addAssociation(PClassMapping pcm, int[] indexArray) {
           associationTable.put(pcm, indexArray);
    }

    /**
     * Returns null for a mapping that was never added.
     */
    public int[] getIndexesTable(PClassMapping pcm) {
           return (int[]) associationTable.get(pcm);
    }

    /** /!\ See if there are exceptions to throw in the PAdapter API! */
    public RdbAdapter adapter;

    /**
     * Binds the accessor's key and both string fields to an UPDATE of the row whose JPK_ equals
     * the accessor's key, which is read again for the fourth parameter. errMsg is set to the SQL
     * before executing and cleared only when exactly one row was updated, so zero or several rows
     * return the SQL text. Nulls are bound with setNull using the SQL type code of the field's
     * JORM type. The statement is always closed in finally. Exactly one accessor must be non-null,
     * as write ensures.
     */
    private String updateCLUSTERSCHEMA_Table(Connection cnx, Object connection,
                                             PAccessorGen genAccessor, ClusterSchemaAccessor clusterAccessor, PName pName)
        throws PException, SQLException, java.io.IOException, RdbAdapterException
    {
        String errMsg = null;
        PreparedStatement stUp = null;
        try {
        if (clusterAccessor != null) {
        errMsg = "UPDATE CLUSTERSCHEMA_ SET JPK_ = ?, jOnASName_ = ?, number_ = ? WHERE JPK_ = ?";
        stUp = cnx.prepareStatement("UPDATE CLUSTERSCHEMA_ SET JPK_ = ?, jOnASName_ = ?, number_ = ? WHERE JPK_ = ?");
        // si counts parameters from 1: 1 is JPK_, 2 is jOnASName_, 3 is number_ and 4 is the WHERE
        // key.
        int si = 0;
        Integer JONASAUTOPKFIELD = clusterAccessor.paGetJONASAUTOPKFIELD();
        if(JONASAUTOPKFIELD == null) {
            adapter.setNull(stUp, ++si, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.OBJINT.getTypeCode(), null));
        }
        else {
            adapter.setOint(stUp, ++si, JONASAUTOPKFIELD);
        }

        String jOnASName = clusterAccessor.paGetJOnASName();
        if(jOnASName == null) {
            adapter.setNull(stUp, ++si, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
        }
        else {
            adapter.setString(stUp, ++si, jOnASName);
        }

        String number = clusterAccessor.paGetNumber();
        if(number == null) {
            adapter.setNull(stUp, ++si, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
        }
        else {
            adapter.setString(stUp, ++si, number);
        }
        // The WHERE key is the same accessor value that was bound as the first parameter.
        JONASAUTOPKFIELD = clusterAccessor.paGetJONASAUTOPKFIELD();
        if(JONASAUTOPKFIELD == null) {
            adapter.setNull(stUp, ++si, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.OBJINT.getTypeCode(), null));
        }
        else {
            adapter.setOint(stUp, ++si, JONASAUTOPKFIELD);
        }
    }
    else if (genAccessor != null) {
        errMsg = "UPDATE CLUSTERSCHEMA_ SET JPK_ = ?, jOnASName_ = ?, number_ = ? WHERE JPK_ = ?";
        stUp = cnx.prepareStatement("UPDATE CLUSTERSCHEMA_ SET JPK_ = ?, jOnASName_ = ?, number_ = ? WHERE JPK_ = ?");
        int si = 0;
        Integer JONASAUTOPKFIELD = genAccessor.paGetOintField("JONASAUTOPKFIELD");
        if( JONASAUTOPKFIELD==null)
            adapter.setNull(stUp, ++si, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.OBJINT.getTypeCode(), null));
        else
            adapter.setOint(stUp, ++si, JONASAUTOPKFIELD);

        String jOnASName = genAccessor.paGetStringField("jOnASName");
        if( jOnASName==null)
            adapter.setNull(stUp, ++si, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
        else
            adapter.setString(stUp, ++si, jOnASName);

        String number = genAccessor.paGetStringField("number");
        if( number==null)
            adapter.setNull(stUp, ++si, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
        else
            adapter.setString(stUp, ++si, number);
        JONASAUTOPKFIELD = genAccessor.paGetOintField("JONASAUTOPKFIELD");
        if(JONASAUTOPKFIELD == null) {
            adapter.setNull(stUp, ++si, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.OBJINT.getTypeCode(), null));
        }
        else {
            adapter.setOint(stUp, ++si, JONASAUTOPKFIELD);
        }
    }
    if (stUp.executeUpdate() == 1)
        errMsg = null;
    } finally {
        if (stUp != null) {stUp.close(); stUp = null;}
    }
    return errMsg;
    }

    /**
     * Inserts one row with the three values from whichever accessor is given, binding nulls with
     * the column's SQL type code. Returns null when exactly one row was inserted, otherwise the
     * INSERT text. The statement is closed in finally.
     */
    private String insertCLUSTERSCHEMA_Table(Connection cnx, Object connection,
                                             PAccessorGen genAccessor, ClusterSchemaAccessor clusterAccessor, PName pName)
        throws PException, SQLException, java.io.IOException, RdbAdapterException
    {
        String errMsg = null;
        PreparedStatement stInNr = null;
        try {
        if (clusterAccessor != null) {
        errMsg = "INSERT INTO CLUSTERSCHEMA_ (JPK_, jOnASName_, number_) VALUES (?, ?, ?)";
        stInNr = cnx.prepareStatement("INSERT INTO CLUSTERSCHEMA_ (JPK_, jOnASName_, number_) VALUES (?, ?, ?)");
        int si = 0;
        Integer JONASAUTOPKFIELD = clusterAccessor.paGetJONASAUTOPKFIELD();
        if(JONASAUTOPKFIELD == null) {
            adapter.setNull(stInNr, ++si, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.OBJINT.getTypeCode(), null));
        }
        else {
            adapter.setOint(stInNr, ++si, JONASAUTOPKFIELD);
        }

        String jOnASName = clusterAccessor.paGetJOnASName();
        if(jOnASName == null) {
            adapter.setNull(stInNr, ++si, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
        }
        else {
            adapter.setString(stInNr, ++si, jOnASName);
        }

        String number = clusterAccessor.paGetNumber();
        if(number == null) {
            adapter.setNull(stInNr, ++si, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
        }
        else {
            adapter.setString(stInNr, ++si, number);
        }
    }
    else if (genAccessor != null) {
        errMsg = "INSERT INTO CLUSTERSCHEMA_ (JPK_, jOnASName_, number_) VALUES (?, ?, ?)";
        stInNr = cnx.prepareStatement("INSERT INTO CLUSTERSCHEMA_ (JPK_, jOnASName_, number_) VALUES (?, ?, ?)");
        int si = 0;
        Integer JONASAUTOPKFIELD = genAccessor.paGetOintField("JONASAUTOPKFIELD");
        if( JONASAUTOPKFIELD==null)
            adapter.setNull(stInNr, ++si, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.OBJINT.getTypeCode(), null));
        else
            adapter.setOint(stInNr, ++si, JONASAUTOPKFIELD);

        String jOnASName = genAccessor.paGetStringField("jOnASName");
        if( jOnASName==null)
            adapter.setNull(stInNr, ++si, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
        else
            adapter.setString(stInNr, ++si, jOnASName);

        String number = genAccessor.paGetStringField("number");
        if( number==null)
            adapter.setNull(stInNr, ++si, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
        else
            adapter.setString(stInNr, ++si, number);
    }
    if (stInNr.executeUpdate() == 1)
        errMsg = null;
    } finally {
        if (stInNr != null) {stInNr.close(); stInNr = null;}
    }
    return errMsg;
    }

    /**
     * Deletes the row whose JPK_ equals the key held by the accessor, preferring the typed
     * accessor. Returns null when exactly one row was deleted, otherwise the DELETE text. For
     * example, a row already removed gives 0 rows, and the text is returned.
     */
    private String deleteCLUSTERSCHEMA_Table(Connection cnx, Object connection,
                                             PAccessorGen genAccessor, ClusterSchemaAccessor clusterAccessor, PName pName)
        throws PException, SQLException, RdbAdapterException
    {
        String errMsg = null;
        PreparedStatement stDe = null;
        try {
        errMsg = "DELETE FROM CLUSTERSCHEMA_ WHERE JPK_ = ?";
        stDe = cnx.prepareStatement("DELETE FROM CLUSTERSCHEMA_ WHERE JPK_ = ?");
        int si = 0;

        Integer JONASAUTOPKFIELD = clusterAccessor != null
            ? clusterAccessor.paGetJONASAUTOPKFIELD()
            : genAccessor.paGetOintField("JONASAUTOPKFIELD");
        if(JONASAUTOPKFIELD == null) {
            adapter.setNull(stDe, ++si, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.OBJINT.getTypeCode(), null));
        }
        else {
            adapter.setOint(stDe, ++si, JONASAUTOPKFIELD);
        }

        int nbRows = stDe.executeUpdate();
        if (nbRows == 1)
            errMsg = null;
    } finally {
        if (stDe != null) {stDe.close(); stDe = null;}
    }
    return errMsg;
    }

    /**
     * Optimized query to read the fields of this class.
     **/
    public String readQuery = null;

    /**
     * Query that return all entries from class ClusterSchema + all columns
     * required by prefetching (ie columns that implies a join). To be called
     * with a resultSet positionned before first tuple !
     **/
    public String prefetchedExtentQuery = null;
    /**
     * Built once by computeExtentQuery; selects only JPK_ for every row.
     */
    public String extentQuery = null;

    /**
     * A new single-table description per call; the class needs no joins.
     */
    private JoinedTable getJoinedTable( ) {
        return new JoinedTable("CLUSTERSCHEMA_");
    }


    /**
     * The order here fixes the tuple indexes used in the prefetch read: 1 is JPK_, 2 is jOnASName_
     * and 3 is number_.
     */
    public String[] getPrefetchSelectCols() {
        return new String[] {
            "CLUSTERSCHEMA_.JPK_",
            "CLUSTERSCHEMA_.jOnASName_",
            "CLUSTERSCHEMA_.number_"
        };
    }

    /**
     * No extra condition is added when prefetching this single table.
     */
    public String getPrefetchWhereClause() {
        return null;
    }

    /**
     * The empty key maps the class identifier to the single column JPK_.
     */
    public Properties getCNId2Column() {
        Properties props = new Properties();
        props.setProperty("", "CLUSTERSCHEMA_.JPK_");
        return props;
    }

    public List getPrefetchTables() {
        return Collections.singletonList(getJoinedTable());
    }

    /**
     * The select list order here fixes the result set indexes read in read.
     */
    public void computeReadQuery() {
        readQuery =
            adapter.getQuery(
                "CLUSTERSCHEMA_.JPK_, CLUSTERSCHEMA_.jOnASName_, CLUSTERSCHEMA_.number_",
                Collections.singletonList(getJoinedTable()),
                "CLUSTERSCHEMA_.JPK_ = ?",
                false,
                false);
    }

    /**
     * The null check makes repeated init calls keep the first query.
     */
    public void computeExtentQuery() throws ExpressionException {
        if (extentQuery == null){
            extentQuery =
                adapter.getQuery(
                    "CLUSTERSCHEMA_.JPK_",
                    Collections.singletonList(getJoinedTable()),
                    null,
                    false,
                    false);
        }
    }

    /**
     * Three field columns plus JPK_ repeated under the adapter's alias expression for "pk0", four
     * columns in all.
     */
    public void computePrefetchedExtentQuery() {
        if (prefetchedExtentQuery == null) {
            prefetchedExtentQuery =
                adapter.getQuery(
                    "CLUSTERSCHEMA_.JPK_, CLUSTERSCHEMA_.jOnASName_, CLUSTERSCHEMA_.number_"+
                    ", CLUSTERSCHEMA_.JPK_" + adapter.getColumnAliasExpr("pk0") +
                    "",
                    Collections.singletonList(getJoinedTable()),
                    null,
                    false,
                    false);
        }
    }

    /**
     * Reads an oint at the given column index and decodes it with the class name coder, which must
     * have been set through setClassPNameCoder.
     */
    public PName decode(ResultSet rs, int index, Object context)
        throws IOException, SQLException, PException {
        return classPNC.decodeOint(adapter.getOint(rs,index, null));
    }


    // logger field
    public Logger logger;
    /**
     * The logger may stay null; every logging call in this class checks for null first.
     */
    public void setLogger(Logger logger) { this.logger = logger; }

    // logger factory field
    public LoggerFactory loggerFactory;
    public void setLoggerFactory(LoggerFactory lf) { loggerFactory = lf; }

    // Loggable interface implementation
    public Logger getLogger() { return logger; }
    public LoggerFactory getLoggerFactory() { return loggerFactory; }
}
